package com.lanlara.b2c.Capture.CaptureActivity;

/**
 * The photo screen that the home "Photo" button starts. CaptureActivity2 already does the whole job
 * with the same extras (com.lanlara.CAPTURE_MODE, com.lanlara.CLAIMREF, com.lanlara.ELEMENTID), so
 * this screen is CaptureActivity2 under its older name.
 */
public class CaptureActivity extends CaptureActivity2 {
}
