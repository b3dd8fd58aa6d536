/*
 * Stand-in (stubs/webrtc) for the stream-webrtc-android class of this name, whose native engine
 * cannot load on a JVM. Compiled with the tests only: it comes before the real jar on the test run
 * classpath, while the app compiles against the real jar. Same names and signatures as the members
 * the app uses.
 */
package org.webrtc;

/** A shared rendering context that holds no EGL state. */
public interface EglBase {

    interface Context {
        long getNativeEglContext();
    }

    static EglBase create() {
        final Context context = new Context() {
            @Override
            public long getNativeEglContext() {
                // Always 0; the library's returns the native EGL context handle.
                return 0;
            }
        };
        return new EglBase() {
            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
