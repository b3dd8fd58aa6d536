package com.lanlara.b2c.Capture.CaptureActivity

/*
 * UiOrientation
 *
 * Enumeration of each possible orientation a barcode image might exist at.
 *
 * @param rotationConstant: The display rotation constant (0 to 3) associated with this orientation.
 * @param uiRotation: The UI component rotation associated with this orientation.
 * @param imageRotation: The rotation to apply to the captured image to straighten it.
 *
 */
enum class UiOrientation(val rotationConstant: Int, val uiRotation: Int, val imageRotation: Int) {

    /**
     * Portrait and flipped portrait share the same UI and image rotation and differ only in the
     * constant.
     */
    PORTRAIT(0, 0, 90),

    /**
     * The constant times 90 gives rotationDegrees, here 1 * 90 = 90.
     */
    LANDSCAPE_RIGHT(1, -90, 180),

    PORTRAIT_FLIP(2, 0, 90),

    /**
     * The UI rotation is the opposite of LANDSCAPE_RIGHT, and no image rotation is applied.
     */
    LANDSCAPE_LEFT(3, 90, 0);

    /*
     * isPortrait
     *
     * Simple check for portrait or flipped portrait.
     *
     * @return True when either portrait or portrait flip.
     *
     */
    public fun isPortrait() = this == PORTRAIT || this == PORTRAIT_FLIP

    /*
     * rotationDegrees
     *
     * Rotation constants are always 0, 1, 2 or 3; multiply by 90
     * to get the degrees of rotation.
     *
     * @return The screen rotation in degrees (0, 90, 180, 270)
     *
     */
    val rotationDegrees =
        rotationConstant * 90
}
