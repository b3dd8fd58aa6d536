package com.lanlara.b2c.Capture.CaptureActivity;

/**
 * Why a photo is taken. It travels to CaptureActivity2 as an int under "is_barcode_scanner";
 * BARCODE and TEXT_RECOGNITION photos are decoded and the result handed back to the element.
 */
public enum MediaCapturePurpose {
    UNSPECIFIED(0),
    BARCODE(1),
    TEXT_RECOGNITION(2);

    private final int mPurpose;

    MediaCapturePurpose(int purpose) {
        mPurpose = purpose;
    }

    public int getPurpose() {
        return mPurpose;
    }

    /**
     * Unknown values fall back to UNSPECIFIED.
     */
    public static MediaCapturePurpose parseInt(int purpose) {
        // Compares the stored int, not the ordinal, so reordering the constants does not change
        // what a number means.
        for (MediaCapturePurpose p : values()) {
            if (p.mPurpose == purpose) {
                return p;
            }
        }
        // Any other number, such as 3, gives UNSPECIFIED rather than an error.
        return UNSPECIFIED;
    }
}
