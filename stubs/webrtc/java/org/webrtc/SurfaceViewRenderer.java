/*
 * Stand-in (stubs/webrtc) for the stream-webrtc-android class of this name, whose native engine
 * cannot load on a JVM. Compiled with the tests only: it comes before the real jar on the test run
 * classpath, while the app compiles against the real jar. Same names and signatures as the members
 * the app uses.
 */
package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

/** A plain SurfaceView: frames given to it are not drawn (no GL on a JVM). */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    /**
     * No EGL setup, unlike the library's init.
     */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
    }

    public void release() {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    @Override
    public void onFrame(VideoFrame frame) {
    }
}
