/*
 * Stand-in (stubs/webrtc) for the stream-webrtc-android class of this name, whose native engine
 * cannot load on a JVM. Compiled with the tests only: it comes before the real jar on the test run
 * classpath, while the app compiles against the real jar. Same names and signatures as the members
 * the app uses.
 */
package org.webrtc;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Makes the stand-in's peer connections, streams, sources and tracks. Like the real factory it
 * must be initialized first, and every peer connection callback of one factory arrives on its own
 * signalling thread.
 */
public class PeerConnectionFactory {
    private static boolean sInitialized;

    final ExecutorService mSignalingThread;
    final VideoEncoderFactory mVideoEncoderFactory;

    public static class InitializationOptions {
        final Context applicationContext;

        InitializationOptions(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        public static class Builder {
            private final Context mApplicationContext;

            Builder(Context applicationContext) {
                mApplicationContext = applicationContext;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(mApplicationContext);
            }
        }
    }

    public static class Options {
        public int networkIgnoreMask;
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    public static class Builder {
        private VideoEncoderFactory mVideoEncoderFactory;

        Builder() {
        }

        public Builder setOptions(Options options) {
            // Options are ignored; the library applies them to the native factory.
            return this;
        }

        public Builder setVideoEncoderFactory(VideoEncoderFactory videoEncoderFactory) {
            mVideoEncoderFactory = videoEncoderFactory;
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory videoDecoderFactory) {
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!sInitialized)
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            return new PeerConnectionFactory(mVideoEncoderFactory);
        }
    }

    public static void initialize(InitializationOptions options) {
        // Only sets a flag; the library's loads and initializes the native library.
        sInitialized = true;
    }

    public static Builder builder() {
        return new Builder();
    }

    private PeerConnectionFactory(VideoEncoderFactory videoEncoderFactory) {
        mVideoEncoderFactory = videoEncoderFactory;
        mSignalingThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "signaling_thread");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers, MediaConstraints constraints, PeerConnection.Observer observer) {
        // ICE servers and constraints are ignored; the library uses them and can return null.
        return new PeerConnection(this, observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        VideoTrack track = new VideoTrack(id);
        source.mTracks.add(track);
        return track;
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }

    public void dispose() {
        mSignalingThread.shutdown();
    }
}
