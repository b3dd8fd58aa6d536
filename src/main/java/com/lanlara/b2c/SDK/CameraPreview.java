/*
 * Shows a Camera1 preview on this SurfaceView once two conditions hold: resume() has been called
 * and the view is attached to a window. Whichever of these comes second opens the camera, while
 * pause() or detaching releases it. Opening picks the first camera with the wanted facing, turns
 * its display to match the screen rotation, chooses a preview size near the given width and
 * reapplies the torch setting. The preview starts whenever both a camera and a valid surface
 * exist, either from openCamera or from the surface callbacks, so the two can arrive in either
 * order.
 */
package com.lanlara.b2c.SDK;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * The local Camera1 preview shown outside a call. It holds the camera only while it is resumed and
 * on screen: a preview dropped from its layout or paused gives the camera back, so the call's
 * capturer (or the next preview) can open it.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraPreview";

    private final Activity mActivity;
    private final int mWidth;
    private boolean mFrontFacing;
    private boolean mFlashActive;
    private boolean mResumed;
    private Camera mCamera;

    public CameraPreview(Activity activity, boolean frontFacing, int width) {
        super(activity);
        mActivity = activity;
        mFrontFacing = frontFacing;
        mWidth = width;
        getHolder().addCallback(this);
    }

    public void resume() {
        mResumed = true;
        // Before attachment the camera stays closed; onAttachedToWindow opens it once the view
        // joins a window.
        if (isAttachedToWindow())
            openCamera();
    }

    public void pause() {
        mResumed = false;
        releaseCamera();
    }

    /**
     * Changes to the camera facing the other way and returns whether it is the front one.
     */
    public boolean switchCameras() {
        mFrontFacing = !mFrontFacing;
        // Without an open camera only the facing flag changes, and the next openCamera uses it.
        if (mCamera != null) {
            releaseCamera();
            openCamera();
        }
        return mFrontFacing;
    }

    /**
     * Switches the torch over and returns whether it is now on; a camera without a torch stays off.
     */
    public boolean toggleFlash() {
        setFlashActive(!mFlashActive);
        return mFlashActive;
    }

    /**
     * The flag is stored even when no camera is open, and openCamera applies it later; applyFlash
     * may then turn it back to false.
     */
    public void setFlashActive(boolean active) {
        mFlashActive = active;
        applyFlash();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mResumed)
            openCamera();
    }

    @Override
    protected void onDetachedFromWindow() {
        releaseCamera();
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops; the camera stays held so that surfaceCreated can restart the
        // preview on the next surface.
        if (mCamera != null)
            mCamera.stopPreview();
    }

    private void openCamera() {
        if (mCamera != null)
            return;
        int wanted = mFrontFacing ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Only the first camera of the wanted facing is tried; if there is none, or it fails to
        // open, mCamera stays null and nothing is shown.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing != wanted)
                continue;
            try {
                mCamera = Camera.open(id);
            } catch (RuntimeException e) {
                Log.e(TAG, "Camera " + id + " is not available", e);
                return;
            }
            mCamera.setDisplayOrientation(displayOrientation(info));
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size size = previewSize(parameters.getSupportedPreviewSizes());
            parameters.setPreviewSize(size.width, size.height);
            mCamera.setParameters(parameters);
            applyFlash();
            // A surface that does not exist yet is left to surfaceCreated, which starts the
            // preview when it appears.
            if (getHolder().getSurface() != null && getHolder().getSurface().isValid())
                startPreview();
            return;
        }
    }

    private void releaseCamera() {
        if (mCamera == null)
            return;
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    private void startPreview() {
        if (mCamera == null)
            return;
        try {
            mCamera.setPreviewDisplay(getHolder());
            mCamera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "Could not start the preview", e);
        }
    }

    private void applyFlash() {
        if (mCamera == null)
            return;
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            mFlashActive = false;
            return;
        }
        parameters.setFlashMode(mFlashActive ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(parameters);
    }

    // The preview size whose width is closest to the width the preview is shown at.
    private Camera.Size previewSize(List<Camera.Size> sizes) {
        // Compares the longer side of each size with mWidth: with mWidth 1080, sizes 1920x1080,
        // 1280x720 and 640x480 differ by 840, 200 and 440, so 1280x720 wins; on a tie the earlier
        // size stays.
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            if (Math.abs(Math.max(size.width, size.height) - mWidth) < Math.abs(Math.max(best.width, best.height) - mWidth))
                best = size;
        }
        return best;
    }

    private int displayOrientation(Camera.CameraInfo info) {
        int degrees = 0;
        switch (mActivity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        // Front cameras are mirrored, so the sum is subtracted from 360: sensor orientation 270 at
        // screen rotation 90 gives (360 - 360 % 360) % 360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            return (360 - (info.orientation + degrees) % 360) % 360;
        // For a back camera, sensor 90 at rotation 0 gives 90, and at rotation 270 gives (90 - 270
        // + 360) % 360 = 180.
        return (info.orientation - degrees + 360) % 360;
    }
}
