package com.lanlara.b2c.SDK.ARMeasure;

import android.content.res.Configuration;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.Surface;

import com.google.ar.sceneform.ArSceneView;

import java.io.IOException;

/**
 * Records what the ArSceneView shows: the scene is mirrored onto a MediaRecorder's input surface
 * and encoded to an MP4 file.
 */
public class VideoRecorder {

    private static final String TAG = VideoRecorder.class.getSimpleName();

    private MediaRecorder mMediaRecorder;
    private ArSceneView mSceneView;
    private Surface mEncoderSurface;
    private boolean mRecording;

    // Used when the device has no camcorder profile for the quality asked for (480p).
    private int mVideoWidth = 720;
    private int mVideoHeight = 480;
    private int mBitRate = 2500000;
    private int mFrameRate = 30;
    private int mVideoCodec = MediaRecorder.VideoEncoder.H264;

    // quality is a CamcorderProfile.QUALITY_* value, orientation a Configuration.ORIENTATION_*
    // value; in portrait the frame is turned upright.
    public void setVideoQuality(int quality, int orientation) {
        // Without the profile the defaults above stay, including any earlier swap.
        if (CamcorderProfile.hasProfile(quality)) {
            CamcorderProfile profile = CamcorderProfile.get(quality);
            mVideoWidth = profile.videoFrameWidth;
            mVideoHeight = profile.videoFrameHeight;
            mBitRate = profile.videoBitRate;
            mFrameRate = profile.videoFrameRate;
            mVideoCodec = profile.videoCodec;
        }
        // Swaps only a landscape-shaped frame, so 720x480 becomes 480x720 and a second call does
        // not swap it back.
        if (orientation == Configuration.ORIENTATION_PORTRAIT && mVideoWidth > mVideoHeight) {
            int width = mVideoWidth;
            mVideoWidth = mVideoHeight;
            mVideoHeight = width;
        }
    }

    public void setSceneView(ArSceneView sceneView) {
        mSceneView = sceneView;
    }

    public boolean isRecording() {
        return mRecording;
    }

    // Starts recording to outputPath, or stops the current recording (outputPath is then
    // ignored). Returns whether a recording is now running.
    public boolean onToggleRecord(String outputPath) {
        if (mRecording) {
            stopRecording();
        } else {
            startRecording(outputPath);
        }
        return mRecording;
    }

    private void startRecording(String outputPath) {
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        // MediaRecorder needs this order: source, then output format, then file and encoder
        // settings, then prepare.
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setOutputFile(outputPath);
        mMediaRecorder.setVideoEncodingBitRate(mBitRate);
        mMediaRecorder.setVideoFrameRate(mFrameRate);
        mMediaRecorder.setVideoSize(mVideoWidth, mVideoHeight);
        mMediaRecorder.setVideoEncoder(mVideoCodec);
        try {
            mMediaRecorder.prepare();
        } catch (IOException e) {
            Log.e(TAG, "Unable to prepare the recorder", e);
            // reset returns the recorder to idle so a later start can configure it again.
            // mRecording stays false, so the toggle reports no recording.
            mMediaRecorder.reset();
            return;
        }
        mMediaRecorder.start();
        // The input surface only exists once the recorder is prepared. Frames drawn to it are
        // encoded after start.
        mEncoderSurface = mMediaRecorder.getSurface();
        // Mirrors the whole scene into the encoder at the video size, starting at the top-left
        // corner.
        mSceneView.startMirroringToSurface(mEncoderSurface, 0, 0, mVideoWidth, mVideoHeight);
        mRecording = true;
    }

    private void stopRecording() {
        // Mirroring stops before the encoder, so no frames go to a stopped recorder's surface.
        mRecording = false;
        mSceneView.stopMirroringToSurface(mEncoderSurface);
        mEncoderSurface = null;
        mMediaRecorder.stop();
        // reset rather than release, so the same recorder is reused by the next start.
        mMediaRecorder.reset();
    }
}
