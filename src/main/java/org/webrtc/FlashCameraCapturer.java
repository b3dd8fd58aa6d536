package org.webrtc;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The app's Camera1 capturer for a call: NV21 preview frames go to the WebRTC video source, and
 * the call can switch the torch, zoom in steps and take still JPEGs of the current camera. Flash
 * and zoom may be set before the camera is opened; they are applied when it opens and kept across
 * camera switches. Camera callbacks arrive on the looper of the thread that started the capture.
 */
public class FlashCameraCapturer implements CameraVideoCapturer, Camera.PreviewCallback {
    private static final String TAG = "FlashCameraCapturer";
    /**
     * Three buffers let the camera fill one frame while up to two others are still held
     * downstream. With no free buffer, Camera1 drops the preview frame.
     */
    private static final int NUMBER_OF_CAPTURE_BUFFERS = 3;
    // Steps from no zoom to the camera's largest zoom.
    private static final int ZOOM_STEPS = 10;

    private final CameraEventsHandler mEventsHandler;
    private int mCameraId;
    private Camera mCamera;
    private Camera.CameraInfo mCameraInfo;
    private SurfaceTextureHelper mSurfaceTextureHelper;
    private CapturerObserver mCapturerObserver;
    private int mWidth, mHeight, mFramerate;
    private int mFrameWidth, mFrameHeight;
    private boolean mFlashOn;
    private int mZoom;

    public FlashCameraCapturer(int cameraId, CameraEventsHandler eventsHandler) {
        mCameraId = cameraId;
        mEventsHandler = eventsHandler;
    }

    @Override
    public synchronized void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        mSurfaceTextureHelper = surfaceTextureHelper;
        mCapturerObserver = capturerObserver;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        mWidth = width;
        mHeight = height;
        mFramerate = framerate;
        openCamera();
    }

    @Override
    public synchronized void stopCapture() throws InterruptedException {
        closeCamera();
    }

    @Override
    public synchronized void changeCaptureFormat(int width, int height, int framerate) {
        closeCamera();
        startCapture(width, height, framerate);
    }

    @Override
    public synchronized void dispose() {
        closeCamera();
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    /**
     * Moves to the next camera, keeping the torch and zoom settings where the new camera has them.
     */
    @Override
    public synchronized void switchCamera(CameraSwitchHandler switchHandler) {
        // The id wraps to 0 after the last camera; with two cameras, id 1 goes to 0. Math.max(1,
        // ...) keeps the modulus non-zero when no cameras are reported.
        switchCamera(switchHandler, String.valueOf((mCameraId + 1) % Math.max(1, Camera.getNumberOfCameras())));
    }

    @Override
    public synchronized void switchCamera(CameraSwitchHandler switchHandler, String cameraName) {
        // Only a capturer that was capturing reopens. A stopped one just takes the new id, and a
        // later startCapture opens it.
        boolean capturing = mCamera != null;
        closeCamera();
        // cameraName must be a decimal camera id. By this point the old camera is already closed.
        mCameraId = Integer.parseInt(cameraName);
        if (capturing)
            openCamera();
        // The handler gets the new camera's facing even when the open failed or nothing was
        // capturing.
        if (switchHandler != null) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(mCameraId, info);
            switchHandler.onCameraSwitchDone(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
    }

    public synchronized void setFlash(boolean on) {
        mFlashOn = on;
        applySettings();
    }

    public synchronized void setZoom(int level) {
        // The level is capped at the camera's largest zoom when it is applied, not here.
        mZoom = level;
        applySettings();
    }

    /**
     * Switches the torch over and returns whether it is now on; a camera without a torch stays off.
     */
    public synchronized boolean toggleFlash() {
        // With no camera open, the toggled value is kept and returned as is. With a torchless
        // camera open, applySettings clears it, so false comes back.
        mFlashOn = !mFlashOn;
        applySettings();
        return mFlashOn;
    }

    /**
     * Zooms one step in or out, within the camera's range, and returns the new zoom level.
     */
    public synchronized int zoom(boolean zoomIn) {
        if (mCamera == null)
            return mZoom;
        Camera.Parameters parameters = mCamera.getParameters();
        if (!parameters.isZoomSupported())
            return mZoom;
        int max = parameters.getMaxZoom();
        // The step is the maximum divided by ZOOM_STEPS, rounded up, and at least 1. For max 99
        // the step is 10; for max 5 it is 1, so five presses reach the top.
        int step = Math.max(1, (max + ZOOM_STEPS - 1) / ZOOM_STEPS);
        mZoom = Math.max(0, Math.min(max, mZoom + (zoomIn ? step : -step)));
        applySettings();
        return mZoom;
    }

    /**
     * Takes a JPEG of the current camera. Camera1 stops the preview for a still, so the preview is
     * started again before the callback gets the picture and frames keep flowing to the call.
     */
    public synchronized void takePicture(final Camera.PictureCallback jpegCallback) {
        if (mCamera == null)
            return;
        // Only the JPEG callback is asked for; no shutter or raw callbacks.
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                synchronized (FlashCameraCapturer.this) {
                    // The preview restarts only on the camera that is still open. A camera closed
                    // or switched away meanwhile has been released and must not be touched.
                    if (mCamera == camera)
                        camera.startPreview();
                }
                // The caller's callback runs outside the lock.
                jpegCallback.onPictureTaken(data, camera);
            }
        });
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        CapturerObserver observer;
        int rotation;
        // Frames from a camera already closed or replaced are dropped. Observer and orientation
        // are read under the lock so they match that camera.
        synchronized (this) {
            if (mCamera != camera || data == null)
                return;
            observer = mCapturerObserver;
            rotation = mCameraInfo.orientation;
        }
        // The buffer goes back to the camera once WebRTC has released the frame.
        NV21Buffer buffer = new NV21Buffer(data, mFrameWidth, mFrameHeight, new Runnable() {
            @Override
            public void run() {
                synchronized (FlashCameraCapturer.this) {
                    // A buffer from a released camera is not handed back; the open camera only
                    // gets its own buffers.
                    if (mCamera == camera)
                        camera.addCallbackBuffer(data);
                }
            }
        });
        // The timestamp is elapsed realtime at delivery, in nanoseconds.
        VideoFrame frame = new VideoFrame(buffer, rotation, TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime()));
        observer.onFrameCaptured(frame);
        // This releases only this method's reference. The buffer returns to the camera when the
        // observer has released its references too.
        frame.release();
    }

    private void openCamera() {
        // Opening twice keeps the first camera and its format.
        if (mCamera != null)
            return;
        if (mEventsHandler != null)
            mEventsHandler.onCameraOpening(String.valueOf(mCameraId));
        try {
            mCamera = Camera.open(mCameraId);
            mCameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(mCameraId, mCameraInfo);

            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size size = closestSize(parameters.getSupportedPreviewSizes(), mWidth, mHeight);
            mFrameWidth = size.width;
            mFrameHeight = size.height;
            parameters.setPreviewSize(mFrameWidth, mFrameHeight);
            parameters.setPreviewFormat(ImageFormat.NV21);
            mCamera.setParameters(parameters);
            // Runs after setParameters because it reads the parameters back from the camera. Flash
            // and zoom set before the open are put on here.
            applySettings();

            mCamera.setPreviewTexture(mSurfaceTextureHelper != null ? mSurfaceTextureHelper.getSurfaceTexture() : null);
            // NV21 is 12 bits per pixel, so 640x480 needs 640*480*12/8 = 460800 bytes.
            int frameSize = mFrameWidth * mFrameHeight * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
            for (int i = 0; i < NUMBER_OF_CAPTURE_BUFFERS; i++)
                mCamera.addCallbackBuffer(new byte[frameSize]);
            mCamera.setPreviewCallbackWithBuffer(this);
            mCamera.startPreview();
            if (mCapturerObserver != null)
                mCapturerObserver.onCapturerStarted(true);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Could not open camera " + mCameraId, e);
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
            if (mCapturerObserver != null)
                mCapturerObserver.onCapturerStarted(false);
            if (mEventsHandler != null)
                mEventsHandler.onCameraError(e.toString());
        }
    }

    private void closeCamera() {
        if (mCamera == null)
            return;
        // Preview and callback stop before release so no further frames arrive for this camera.
        // Frames still in flight are then ignored because mCamera no longer matches.
        mCamera.stopPreview();
        mCamera.setPreviewCallbackWithBuffer(null);
        mCamera.release();
        mCamera = null;
        if (mCapturerObserver != null)
            mCapturerObserver.onCapturerStopped();
        if (mEventsHandler != null)
            mEventsHandler.onCameraClosed();
    }

    // Puts the torch and zoom settings on the open camera, as far as it supports them.
    private void applySettings() {
        if (mCamera == null)
            return;
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            parameters.setFlashMode(mFlashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        } else {
            // A camera without a torch reports off, so toggleFlash returns false.
            mFlashOn = false;
        }
        if (parameters.isZoomSupported()) {
            // The stored level is lowered for good. A level of 60 on a camera whose max is 30
            // becomes 30, and stays 30 after switching back.
            mZoom = Math.min(mZoom, parameters.getMaxZoom());
            parameters.setZoom(mZoom);
        }
        mCamera.setParameters(parameters);
    }

    /**
     * sizes must not be empty. The distance is the sum of width and height differences, and the
     * first size wins ties. For 1280x720, 640x480 (880) beats 1920x1080 (1000).
     */
    private static Camera.Size closestSize(List<Camera.Size> sizes, int width, int height) {
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            if (Math.abs(size.width - width) + Math.abs(size.height - height)
                    < Math.abs(best.width - width) + Math.abs(best.height - height))
                best = size;
        }
        return best;
    }
}
