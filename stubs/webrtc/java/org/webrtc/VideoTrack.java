/*
 * Stand-in (stubs/webrtc) for the stream-webrtc-android class of this name, whose native engine
 * cannot load on a JVM. Compiled with the tests only: it comes before the real jar on the test run
 * classpath, while the app compiles against the real jar. Same names and signatures as the members
 * the app uses.
 */
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each frame of its source to its sinks while enabled. */
public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> mSinks = new CopyOnWriteArrayList<>();

    VideoTrack(String id) {
        super(id, VIDEO_TRACK_KIND);
    }

    public void addSink(VideoSink sink) {
        if (!mSinks.contains(sink))
            mSinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        mSinks.remove(sink);
    }

    void deliver(VideoFrame frame) {
        if (!enabled())
            return;
        for (VideoSink sink : mSinks)
            sink.onFrame(frame);
    }
}
