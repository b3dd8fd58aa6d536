// Stand-in for ARCore's exception of the same name (stubs/arcore); the stand-in never throws it.
package com.google.ar.core.exceptions;

public class UnavailableDeviceNotCompatibleException extends Exception {
}
