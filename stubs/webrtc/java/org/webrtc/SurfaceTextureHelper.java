/*
 * Stand-in (stubs/webrtc) for the stream-webrtc-android class of this name, whose native engine
 * cannot load on a JVM. Compiled with the tests only: it comes before the real jar on the test run
 * classpath, while the app compiles against the real jar. Same names and signatures as the members
 * the app uses.
 */
package org.webrtc;

import android.graphics.SurfaceTexture;

/** No GL texture: Camera1 frames reach the capturer as byte buffers. */
public class SurfaceTextureHelper {

    /**
     * Unlike the library, this makes no GL thread or texture.
     */
    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper();
    }

    public SurfaceTexture getSurfaceTexture() {
        // Null here; the library returns a texture.
        return null;
    }

    public void dispose() {
    }
}
