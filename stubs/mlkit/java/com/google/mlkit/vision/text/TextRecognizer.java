/*
 * Stand-in (stubs/mlkit) for ML Kit's text recogniser interface, whose recogniser is native code
 * that cannot load on a JVM. Compiled with the tests only: it comes before the real
 * text-recognition classes on the test run classpath, while the app compiles against the real jar.
 * Only the member the app calls.
 */
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface TextRecognizer {

    /** The text read in the image; an empty text when it holds none. */
    Task<Text> process(InputImage image);
}
