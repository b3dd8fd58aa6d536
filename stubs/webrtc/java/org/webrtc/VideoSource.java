/*
 * Stand-in (stubs/webrtc) for the stream-webrtc-android class of this name, whose native engine
 * cannot load on a JVM. Compiled with the tests only: it comes before the real jar on the test run
 * classpath, while the app compiles against the real jar. Same names and signatures as the members
 * the app uses.
 */
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Takes the capturer's frames and hands them to the tracks made from it. */
public class VideoSource extends MediaSource {
    final List<VideoTrack> mTracks = new CopyOnWriteArrayList<>();

    private final CapturerObserver mCapturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            // Frames pass unchanged; the library may adapt and scale them first.
            for (VideoTrack track : mTracks)
                track.deliver(frame);
        }
    };

    public CapturerObserver getCapturerObserver() {
        return mCapturerObserver;
    }
}
