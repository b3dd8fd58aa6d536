package com.lanlara.b2c.Capture.CaptureActivity;

/**
 * The frame size, video bit rate and frame rate for a quality and mode. MetaData stores the size
 * as the resolution string and toString() in its additional info.
 */
public class CaptureProfile {

    public final Capture.CaptureMode mode;
    final Capture.CaptureQuality mQuality;
    final int mWidth;
    final int mHeight;
    final int mVideoBitRate;
    final int mFrameRate;

    private CaptureProfile(Capture.CaptureQuality quality, Capture.CaptureMode captureMode,
                           int width, int height, int videoBitRate) {
        mode = captureMode;
        mQuality = quality;
        mWidth = width;
        mHeight = height;
        mVideoBitRate = videoBitRate;
        // Every profile runs at 30 frames per second; only the frame size and bit rate change with
        // quality.
        mFrameRate = 30;
    }

    public static CaptureProfile getCaptureProfile(Capture.CaptureQuality quality, Capture.CaptureMode captureMode) {
        switch (quality) {
            case LOW:
                return new CaptureProfile(quality, captureMode, 640, 480, 1000000);
            case HIGH:
                return new CaptureProfile(quality, captureMode, 1920, 1080, 8000000);
            // Any quality other than LOW and HIGH gets 1280x720 at 4000000 bit/s.
            default:
                return new CaptureProfile(quality, captureMode, 1280, 720, 4000000);
        }
    }

    /**
     * The frame size, for example "1280x720".
     */
    public String getCaptureQualityAsString() {
        return mWidth + "x" + mHeight;
    }

    @Override
    public String toString() {
        // The bit rate is shown in kbps by integer division, so 8000000 is printed as 8000kbps.
        return mQuality + " " + mode + " " + getCaptureQualityAsString() + " " + mFrameRate + "fps " + (mVideoBitRate / 1000) + "kbps";
    }
}
