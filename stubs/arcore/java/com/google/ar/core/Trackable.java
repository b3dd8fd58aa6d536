// Stand-in for ARCore's Trackable (stubs/arcore): anything a hit test can land on.
package com.google.ar.core;

/**
 * This is empty here, while ARCore's Trackable also gives tracking state and anchors.
 */
public interface Trackable {
}
