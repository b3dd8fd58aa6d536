/*
 * Stand-in (stubs/mlkit) for ML Kit's barcode scanner interface, whose recogniser is native code
 * that cannot load on a JVM. Compiled with the tests only: it comes before the real
 * barcode-scanning classes on the test run classpath, while the app compiles against the real jar.
 * Only the member the app calls.
 */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface BarcodeScanner {

    /** The codes found in the image; an empty list when it holds none. */
    Task<List<Barcode>> process(InputImage image);
}
