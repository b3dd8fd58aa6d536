package com.lanlara.b2c.Capture.CaptureActivity;

/**
 * The capture modes and qualities shared by the capture screens, the AR recorder, the Live View
 * call and AppBundle. The camera itself is driven by Capture2.
 *
 * The mode travels between activities as an ordinal (extra "com.lanlara.CAPTURE_MODE"), so the
 * order here must stay as it is.
 */
public class Capture {

    /**
     * Add new modes only after LIVE_STREAM so that ordinals already passed on keep their meaning.
     */
    public enum CaptureMode {
        STILL_PHOTO,
        MOVIE_FILE,
        LIVE_STREAM
    }

    public enum CaptureQuality {
        LOW,
        MEDIUM,
        HIGH
    }
}
