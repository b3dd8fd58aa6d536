/*
 * Stand-in (stubs/webrtc) for the stream-webrtc-android class of this name, whose native engine
 * cannot load on a JVM. Compiled with the tests only: it comes before the real jar on the test run
 * classpath, while the app compiles against the real jar. Same names and signatures as the members
 * the app uses.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.HashMap;

/** Names the video codecs that go into the stand-in's SDP; it has no encoders. */
public class DefaultVideoEncoderFactory implements VideoEncoderFactory {

    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }

    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) {
        return null;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        // Fixed, parameterless list; the library's follows the device's available encoders.
        return new VideoCodecInfo[]{new VideoCodecInfo("VP8", new HashMap<String, String>(), new ArrayList<String>()),
                new VideoCodecInfo("H264", new HashMap<String, String>(), new ArrayList<String>())};
    }
}
