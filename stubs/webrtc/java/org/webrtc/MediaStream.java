/*
 * Stand-in (stubs/webrtc) for the stream-webrtc-android class of this name, whose native engine
 * cannot load on a JVM. Compiled with the tests only: it comes before the real jar on the test run
 * classpath, while the app compiles against the real jar. Same names and signatures as the members
 * the app uses.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    private final String mId;

    MediaStream(String id) {
        mId = id;
    }

    public boolean addTrack(AudioTrack track) {
        // Only the list changes; the library's also updates its native stream.
        return audioTracks.add(track);
    }

    public boolean addTrack(VideoTrack track) {
        return videoTracks.add(track);
    }

    public boolean removeTrack(AudioTrack track) {
        return audioTracks.remove(track);
    }

    public boolean removeTrack(VideoTrack track) {
        return videoTracks.remove(track);
    }

    public String getId() {
        return mId;
    }

    @Override
    public String toString() {
        return "[" + mId + ":A=" + audioTracks.size() + ":V=" + videoTracks.size() + "]";
    }
}
