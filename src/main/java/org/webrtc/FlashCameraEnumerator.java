package org.webrtc;

import android.hardware.Camera;

/**
 * Lists the device's Camera1 cameras for FlashCameraCapturer. A device name is the camera id as
 * text. Frames are always handed on as NV21 byte buffers, which is what captureToTexture=false
 * asks for.
 */
public class FlashCameraEnumerator {

    /**
     * captureToTexture is ignored; the capturer always delivers byte buffers.
     */
    public FlashCameraEnumerator(boolean captureToTexture) {
    }

    public String[] getDeviceNames() {
        // Names are "0" to n-1, the form the capturer and isBackFacing parse back with parseInt.
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int i = 0; i < names.length; i++)
            names[i] = String.valueOf(i);
        return names;
    }

    public boolean isBackFacing(String deviceName) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // deviceName must be one of the ids from getDeviceNames.
        Camera.getCameraInfo(Integer.parseInt(deviceName), info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public FlashCameraCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new FlashCameraCapturer(Integer.parseInt(deviceName), eventsHandler);
    }
}
