/*
 * Stand-in (stubs/device) for the device's Camera1 cameras under Robolectric, registered in
 * src/test/resources/robolectric.properties: a back camera (id 0, with torch and zoom) and a front
 * one (id 1); a camera can be open only once at a time, as on a device; a still delivers a real
 * JPEG (a generated plain image) on the main thread. Tests call reset() before use and read the
 * open cameras through openCamera(id).
 */
package com.lanlara.b2c.stubs.device;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

import java.util.HashMap;
import java.util.Map;

@Implements(Camera.class)
public class ShadowCamera1 extends ShadowCamera {
    private static final Map<Integer, Camera> sOpen = new HashMap<>();

    @RealObject private Camera mRealCamera;
    private int mCameraId;

    public static synchronized void reset() {
        sOpen.clear();
    }

    /** The camera with this id that is open now, or null. */
    public static synchronized Camera openCamera(int cameraId) {
        return sOpen.get(cameraId);
    }

    @Implementation
    protected static int getNumberOfCameras() {
        return 2;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
        info.facing = cameraId == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        info.orientation = cameraId == 0 ? 90 : 270;
    }

    @Implementation
    protected static Camera open(int cameraId) {
        synchronized (ShadowCamera1.class) {
            if (cameraId < 0 || cameraId >= 2 || sOpen.containsKey(cameraId))
                throw new RuntimeException("Fail to connect to camera service");
            Camera camera = ShadowCamera.open(cameraId);
            ((ShadowCamera1) Shadow.extract(camera)).mCameraId = cameraId;
            Camera.Parameters parameters = camera.getParameters();
            if (cameraId == 0) {
                parameters.set("flash-mode-values", "off,torch");
                parameters.set("flash-mode", "off");
                parameters.set("zoom-supported", "true");
                parameters.set("max-zoom", "30");
                parameters.set("zoom", "0");
            }
            camera.setParameters(parameters);
            sOpen.put(cameraId, camera);
            return camera;
        }
    }

    @Implementation
    @Override
    protected void release() {
        super.release();
        synchronized (ShadowCamera1.class) {
            // Releasing a camera that is no longer registered, as after reset(), leaves the newer
            // one open.
            if (sOpen.get(mCameraId) == mRealCamera)
                sOpen.remove(mCameraId);
        }
    }

    @Implementation
    @Override
    protected void takePicture(final Camera.ShutterCallback shutter, Camera.PictureCallback raw, final Camera.PictureCallback jpeg) {
        stopPreview();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (shutter != null)
                    shutter.onShutter();
                if (jpeg != null)
                    jpeg.onPictureTaken(Device_StandIn.jpeg(640, 480), mRealCamera);
            }
        });
    }
}
