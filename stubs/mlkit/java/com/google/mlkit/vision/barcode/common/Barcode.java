/*
 * Stand-in (stubs/mlkit) for ML Kit's Barcode, one code the barcode scanner stand-in found.
 * Compiled with the tests only: it comes before the real barcode-scanning classes on the test run
 * classpath. Only the members the app calls.
 */
package com.google.mlkit.vision.barcode.common;

import android.graphics.Rect;

public class Barcode {
    private final String mRawValue;
    private final Rect mBoundingBox;

    public Barcode(String rawValue, Rect boundingBox) {
        mRawValue = rawValue;
        mBoundingBox = boundingBox;
    }

    public String getRawValue() {
        return mRawValue;
    }

    /** The text as read; the stand-in does not format values by type. */
    public String getDisplayValue() {
        return mRawValue;
    }

    /** The box around the points the decoder located, in the image's pixels. */
    public Rect getBoundingBox() {
        return mBoundingBox;
    }
}
