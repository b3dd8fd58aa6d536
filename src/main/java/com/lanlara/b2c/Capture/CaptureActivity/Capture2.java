/*
 * Runs one camera2 device for a capture screen and turns each capture into a stored item. The
 * constructor picks the back camera and its sizes. startCamera starts a background HandlerThread
 * and opens the camera on it once the TextureView has a surface; stopPreview closes the camera and
 * joins that thread. The preview session feeds the TextureView, a YUV reader whose frames go to
 * the LiveBarcodeProcessor, and a JPEG reader that only takePicture targets; startRecording swaps
 * in a session that also feeds a MediaRecorder. mState runs READY, PENDING, then RECORDING and
 * STOPPING for videos, then FINISHED and back to READY, and a photo or a recording can only start
 * from READY. Photos, videos and bookmark snapshots all end in storeMedia, which checksums the
 * file, saves the MetaData, inserts the media row and stores the validation keys.
 */
package com.lanlara.b2c.Capture.CaptureActivity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;

import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.lanlara.b2c.Capture.CaptureActivity.location.LanlaRaLocationManager;
import com.lanlara.b2c.Capture.CaptureActivity.location.LocationItem;
import com.lanlara.b2c.Capture.media.MetaData;
import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.SDK.Util.EvidentialValidation;
import com.lanlara.b2c.Security.FileToMD5;
import com.lanlara.b2c.Security.SecurePreferences;
import com.lanlara.b2c.Security.Sha1Hash;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The camera2 engine behind CaptureActivity2: preview on a TextureView, photos, videos, bookmark
 * snapshots while recording, flash, camera flip, tap to focus, pinch zoom and live QR reading.
 *
 * Every capture is stored the way the AR and Live View screens store theirs: the media file and
 * its MetaData sidecar share a base name, the sidecar carries the checksum, a table_media row
 * records the claim and element, and the evidential validation keys are kept under the GUID.
 *
 * The camera runs on a background thread; state changes and errors reach the listeners on the UI
 * thread through a handler that offers each message to the owner's Handler.Callback first.
 */
public class Capture2 {

    private static final String TAG = "Capture2";

    /**
     * PENDING covers the gap between a takePicture or startRecording call and the camera thread
     * acting on it. FINISHED is sent once a photo or video is stored and is followed by READY when
     * the camera can take the next capture.
     */
    public enum CaptureState {
        READY,
        PENDING,
        RECORDING,
        STOPPING,
        FINISHED
    }

    /**
     * Called on the main thread through mUiHandler. onCaptureStateChanged carries no state, so
     * listeners read getState(), which may already have moved on by then.
     */
    public interface CaptureListener {
        void onCaptureStateChanged(Capture2 capture);

        void onError(int code, String message);
    }

    /**
     * onCameraShutter runs on the camera thread, and cameraNotReady runs on the caller's thread or
     * on the camera thread. barcodeCaptured and textRecognized come from ML Kit success listeners.
     */
    public interface PhotoCallback {
        void onCameraShutter();

        void cameraNotReady();

        void barcodeCaptured(String data);

        void textRecognized(Text text);
    }

    /**
     * Called on the camera thread, and only when the bookmark photo and its row were stored.
     */
    public interface SnapShotCallback {
        void snapshotComplete(String photoGUID, MetaData metaData);
    }

    /**
     * Gets the chosen preview size on the main thread each time a camera opens.
     */
    public interface PreviewSizeListener {
        void onSize(int width, int height);
    }

    /**
     * Message codes for mUiHandler: a state change carries nothing, and an error carries the code
     * in arg1 and the text in obj.
     */
    private static final int MSG_STATE_CHANGED = 1;
    private static final int MSG_ERROR = 2;
    /**
     * Appended to the lowercase MD5 string before the SHA-1 that becomes the sidecar checksum, so
     * changing it changes every new checksum.
     */
    private static final String CHECKSUM_SALT = "CHECKSUM_SALT_PLACEHOLDER";

    private final Activity mActivity;
    private final TextureView mTextureView;
    private final LanlaRaLocationManager mLocationManager;
    private final MetaData mMetaData;
    private final CaptureProfile mProfile;
    private final String mClaimRef;
    private final int mElementId;
    private final GraphicOverlay mGraphicOverlay;
    private final MediaCapturePurpose mPurpose;
    private final UiOrientation mOrientation;
    private final PreviewSizeListener mPreviewSizeListener;
    private final CameraManager mCameraManager;
    private final Handler mUiHandler;
    private final List<CaptureListener> mListeners = new ArrayList<>();

    /**
     * Written on both the main thread and the camera thread, and checked by takePicture and
     * startRecording on the caller's thread, hence volatile.
     */
    private volatile CaptureState mState = CaptureState.READY;
    /**
     * Non-null only between startCamera and stopPreview; the other methods treat a null handler as
     * a stopped camera.
     */
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;

    // The selected camera, read from its characteristics
    private String mCameraId;
    private int mFacing;
    private int mSensorOrientation;
    private boolean mFlashSupported;
    private Rect mActiveArray;
    private float mMaxZoom;
    /**
     * Set by selectCamera on the caller's thread and read by the camera thread when it opens.
     * mFrameSize is the YUV size used for live QR.
     */
    private Size mPreviewSize, mPhotoSize, mVideoSize, mFrameSize;

    // Owned by the background thread
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mSession;
    private CaptureRequest.Builder mPreviewBuilder;
    private Surface mPreviewSurface;
    private ImageReader mPhotoReader, mFrameReader;
    private MediaRecorder mMediaRecorder;
    /**
     * The callback of the latest takePicture; savePhoto passes it on to decodePhoto.
     */
    private PhotoCallback mPhotoCallback;

    /**
     * Flipped on the caller's thread and read on the camera thread for every preview and still
     * request.
     */
    private volatile boolean mFlashActive;
    /**
     * Digital zoom factor, kept between 1 and mMaxZoom and reset to 1 whenever a camera is
     * selected.
     */
    private float mZoomLevel = 1f;
    /**
     * Distance between two pointers at the last zoom event. Zero means no pinch is in progress, so
     * the next two-finger event only records the spacing.
     */
    private float mFingerSpacing;
    /**
     * Written only on the camera thread; null means no crop has been requested since the camera
     * was selected.
     */
    private Rect mCropRegion;
    /**
     * Volatile because the frame listener reads it on the camera thread.
     */
    private volatile LiveBarcodeProcessor mLiveBarcodeProcessor;
    /**
     * Remembers that live QR is wanted, so startCamera restarts the scanner that stopPreview
     * stopped.
     */
    private boolean mLiveQR;

    public Capture2(Activity activity, TextureView textureView, LanlaRaLocationManager locationManager,
                    MetaData metaData, CaptureProfile profile, Handler.Callback callback, String claimRef,
                    int elementId, GraphicOverlay graphicOverlay, MediaCapturePurpose purpose,
                    UiOrientation orientation, PreviewSizeListener previewSizeListener) throws CameraAccessException {
        mActivity = activity;
        mTextureView = textureView;
        mLocationManager = locationManager;
        mMetaData = metaData;
        mProfile = profile;
        mClaimRef = claimRef;
        mElementId = elementId;
        mGraphicOverlay = graphicOverlay;
        mPurpose = purpose;
        mOrientation = orientation;
        mPreviewSizeListener = previewSizeListener;
        // handleMessage below runs only when the given callback is null or returns false for the
        // message.
        mUiHandler = new Handler(activity.getMainLooper(), callback) {
            @Override
            public void handleMessage(Message msg) {
                // Iterates over a copy, so a listener that adds another listener during dispatch
                // does not break the loop.
                for (CaptureListener listener : new ArrayList<>(mListeners)) {
                    if (msg.what == MSG_STATE_CHANGED) {
                        listener.onCaptureStateChanged(Capture2.this);
                    } else {
                        // Any message other than MSG_STATE_CHANGED is handled as an error.
                        listener.onError(msg.arg1, (String) msg.obj);
                    }
                }
            }
        };
        mCameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        // Starts on the back camera; with no back camera the constructor throws even when a front
        // camera exists.
        String cameraId = findCamera(CameraCharacteristics.LENS_FACING_BACK);
        if (cameraId == null) {
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "No camera on this device");
        }
        // Only reads characteristics and sizes; the device itself is opened later by startCamera.
        selectCamera(cameraId);
    }

    public void addListener(CaptureListener listener) {
        mListeners.add(listener);
    }

    public CaptureState getState() {
        return mState;
    }

    public boolean isFlashActive() {
        return mFlashActive;
    }

    /**
     * Opens the camera once the preview surface exists; called from onResume.
     */
    public void startCamera() {
        // A second call before stopPreview does nothing.
        if (mBackgroundThread != null) {
            return;
        }
        mBackgroundThread = new HandlerThread("Capture2");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        // Restarts the live scanner that stopPreview stopped, if live QR was on.
        if (mLiveQR) {
            enableLiveQR();
        }
        if (mTextureView.isAvailable()) {
            // openCamera runs on the camera thread, so the device callbacks and the readers share
            // its handler.
            mBackgroundHandler.post(this::openCamera);
        } else {
            // The listener stays installed; a surface that becomes available later posts
            // openCamera only while the thread exists.
            mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    if (mBackgroundHandler != null) {
                        mBackgroundHandler.post(Capture2.this::openCamera);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    // Re-fits the preview whenever the view's size changes.
                    configureTransform();
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    /**
     * Closes the camera and stops live QR; called from onPause. Work already queued (such as
     * saving a video just stopped) finishes first.
     */
    public void stopPreview() {
        // The scanner is stopped first, even when the camera never started.
        if (mLiveBarcodeProcessor != null) {
            mLiveBarcodeProcessor.stop();
        }
        if (mBackgroundThread == null) {
            return;
        }
        // closeCamera is queued behind any pending work, quitSafely lets the queue drain before
        // the looper ends, and join blocks the caller until it has.
        mBackgroundHandler.post(this::closeCamera);
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the thread fields are cleared either way.
            Thread.currentThread().interrupt();
        }
        mBackgroundThread = null;
        mBackgroundHandler = null;
    }

    public void toggleFlash() {
        if (!mFlashSupported) {
            return;
        }
        // The camera thread applies the new flag with the next repeating request, and takePicture
        // reads it for each photo.
        mFlashActive = !mFlashActive;
        postToCamera(this::updatePreview);
    }

    /**
     * Changes between the back and front camera; the flash goes off when the new camera has none.
     */
    public void switchCameras() throws CameraAccessException {
        // Picks the first camera that faces the other way; nothing changes when there is none.
        String cameraId = findCamera(mFacing == CameraCharacteristics.LENS_FACING_BACK
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK);
        if (cameraId == null) {
            return;
        }
        // Sets the sizes and zoom for the new camera here, before the reopen below uses them.
        selectCamera(cameraId);
        mFlashActive = mFlashActive && mFlashSupported;
        // Close and open run as one task, so no other queued task sees a half-switched camera.
        // When the camera is stopped nothing is posted, and the next startCamera opens the newly
        // selected camera.
        postToCamera(() -> {
            closeCamera();
            openCamera();
        });
    }

    public void enableLiveQR() {
        mLiveQR = true;
        // The processor is created once and reused, and start is skipped while it runs, so
        // repeated calls change nothing.
        if (mLiveBarcodeProcessor == null) {
            mLiveBarcodeProcessor = new LiveBarcodeProcessor(BarcodeScanning.getClient(), mGraphicOverlay, mOrientation);
        }
        if (!mLiveBarcodeProcessor.running()) {
            mLiveBarcodeProcessor.start();
        }
    }

    public void disableLiveQR() {
        mLiveQR = false;
        if (mLiveBarcodeProcessor != null) {
            // The processor object stays, so the frame listener in openCamera keeps handing it
            // frames after stop.
            mLiveBarcodeProcessor.stop();
        }
    }

    /**
     * Takes a photo; it is saved with its metadata and database row, then decoded when the
     * purpose asks for a barcode or text.
     */
    public void takePicture(final PhotoCallback callback) {
        // Refused unless the state is READY and the camera thread runs; cameraNotReady is then
        // called on the caller's thread.
        if (mState != CaptureState.READY || mBackgroundHandler == null) {
            callback.cameraNotReady();
            return;
        }
        // Kept for savePhoto, which runs later on the camera thread when the JPEG arrives.
        mPhotoCallback = callback;
        // PENDING blocks a second takePicture or startRecording until savePhoto or failCapture
        // sets READY.
        setState(CaptureState.PENDING);
        mBackgroundHandler.post(() -> {
            // The camera thread can be running before the device has opened or its session is
            // configured.
            if (mSession == null) {
                setState(CaptureState.READY);
                callback.cameraNotReady();
                return;
            }
            try {
                // A one-shot still request on the photo reader only. The repeating preview keeps
                // running, and savePhoto picks the JPEG up from the reader.
                CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                builder.addTarget(mPhotoReader.getSurface());
                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                builder.set(CaptureRequest.FLASH_MODE, mFlashActive ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
                // Computed from the current display rotation, the same rotation the recorder gets.
                builder.set(CaptureRequest.JPEG_ORIENTATION, getMediaOrientation());
                if (mCropRegion != null) {
                    // Reuses the pinch-zoom crop so the photo matches the zoomed preview.
                    builder.set(CaptureRequest.SCALER_CROP_REGION, mCropRegion);
                }
                mSession.capture(builder.build(), new CameraCaptureSession.CaptureCallback() {
                    @Override
                    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
                        // Runs on the camera thread when the exposure starts.
                        callback.onCameraShutter();
                    }

                    @Override
                    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
                        // A failed capture never reaches savePhoto, so failCapture has to return
                        // the state to READY.
                        failCapture(new IllegalStateException("The photo could not be taken"));
                    }
                }, mBackgroundHandler);
            } catch (CameraAccessException | RuntimeException e) {
                failCapture(e);
            }
        });
    }

    /**
     * Unlike takePicture, a refused start gives no feedback.
     */
    public void startRecording() {
        if (mState != CaptureState.READY || mBackgroundHandler == null) {
            return;
        }
        setState(CaptureState.PENDING);
        mBackgroundHandler.post(() -> {
            if (mSession == null) {
                setState(CaptureState.READY);
                return;
            }
            try {
                // The screen's MetaData becomes the video's, so its GUID is the bookmarks' parent.
                prepareMetaData(mMetaData);
                // Saved now so the metadata is on disk while the video is written; storeMedia
                // saves it again with the checksum.
                mMetaData.save();

                // A new recorder per video. The calls keep MediaRecorder's required order:
                // sources, then output format, then file and encoding settings, then encoders,
                // then prepare, and getSurface only after prepare.
                mMediaRecorder = new MediaRecorder();
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mMediaRecorder.setOutputFile(mMetaData.getVideoFilename());
                // Bit rate and frame rate come from the profile; the size is selectCamera's choice
                // among the MediaRecorder output sizes.
                mMediaRecorder.setVideoEncodingBitRate(mProfile.mVideoBitRate);
                mMediaRecorder.setVideoFrameRate(mProfile.mFrameRate);
                mMediaRecorder.setVideoSize(mVideoSize.getWidth(), mVideoSize.getHeight());
                mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mMediaRecorder.setOrientationHint(getMediaOrientation());
                mMediaRecorder.prepare();

                Surface recorderSurface = mMediaRecorder.getSurface();
                // The photo reader is not an output of this session; takePicture is refused while
                // recording anyway, since the state is not READY.
                createSession(Arrays.asList(mPreviewSurface, recorderSurface, mFrameReader.getSurface()),
                        CameraDevice.TEMPLATE_RECORD, () -> {
                            // The recorder starts only after the repeating request targets its
                            // surface, and only then does the state become RECORDING.
                            mMediaRecorder.start();
                            setState(CaptureState.RECORDING);
                        });
            } catch (IOException | CameraAccessException | RuntimeException e) {
                // A recorder that failed before starting is released and cleared, so closeCamera
                // and the next recording do not touch it.
                if (mMediaRecorder != null) {
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                }
                failCapture(e);
            }
        });
    }

    /**
     * Stops the recorder at once (onPause relies on that), then saves the video with the
     * bookmarks CaptureActivity2 has just stored under "bookmarks".
     */
    public void stopRecording() {
        // Only a RECORDING capture can be stopped; a call during PENDING is ignored.
        if (mState != CaptureState.RECORDING) {
            return;
        }
        setState(CaptureState.STOPPING);
        // Detached from the field first, so closeCamera does not release the same recorder again.
        final MediaRecorder recorder = mMediaRecorder;
        mMediaRecorder = null;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any frame was written
            Log.w(TAG, "Recorder stopped without data", e);
        }
        recorder.release();
        // The bookmarks are read on the caller's thread, before the save task is queued.
        final String bookmarks = new SecurePreferences(mActivity).getString("bookmarks", "");
        // Queued ahead of any closeCamera from a later stopPreview, so the video is stored before
        // the camera closes.
        mBackgroundHandler.post(() -> {
            // The location items gathered during recording become part of the video's metadata.
            mMetaData.setLocationItems(mLocationManager.getLocationItems());
            mMetaData.setBookmarks(bookmarks);
            // Media type 1 marks a video row; photos use 0.
            storeMedia(mMetaData, mMetaData.getVideoFilename(), 1, "Video", null);
            setState(CaptureState.FINISHED);
            // createPreviewSession sets READY once the new session is configured. If the device is
            // already closed it returns early, and the state stays FINISHED.
            createPreviewSession();
        });
    }

    /**
     * Saves the current preview frame as a bookmark photo of the video being recorded. Its
     * comment is the barcode the live scanner shows, if any.
     */
    public void takeSnapshot2(final SnapShotCallback callback) {
        // The frame is grabbed on the caller's thread; only the saving is posted.
        final Bitmap bitmap = mTextureView.getBitmap();
        if (mBackgroundHandler == null || bitmap == null) {
            return;
        }
        // Read now, so the bookmark's parent is the video being recorded at the moment of the tap.
        final String parentGUID = mMetaData.getGUID();
        String comments = "";
        // When several barcodes are drawn, the last one with a raw value wins; with none, the
        // comment stays empty.
        for (GraphicOverlay.Graphic graphic : mGraphicOverlay.getGraphics()) {
            if (graphic instanceof BarcodeGraphic && ((BarcodeGraphic) graphic).mBarcode.getRawValue() != null) {
                comments = ((BarcodeGraphic) graphic).mBarcode.getRawValue();
            }
        }
        final String barcode = comments;
        mBackgroundHandler.post(() -> {
            // A fresh MetaData from shared preferences rather than the video's, so prepareMetaData
            // gives each bookmark its own GUID.
            MetaData metaData = new MetaData(mActivity);
            metaData.loadFromSharedPreferences(mActivity);
            prepareMetaData(metaData);
            // Bookmarks are not exported on their own, unlike the photos from savePhoto, which are
            // marked "true".
            metaData.setExportMedia("false");
            metaData.setIsBookmarkImage(true);
            metaData.setParentGUID(parentGUID);
            metaData.setComments(barcode);
            metaData.save();
            try (FileOutputStream out = new FileOutputStream(metaData.getPhotoFilename())) {
                // A quality-90 JPEG of the view's bitmap, so the bookmark has the view's size, not
                // the sensor's photo size.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                reportError(CameraAccessException.CAMERA_ERROR, "Unable to save bookmark: " + e.getMessage());
                return;
            }
            // Stored as a photo row linked to the video through parentGUID; the callback runs only
            // when storing succeeds.
            if (storeMedia(metaData, metaData.getPhotoFilename(), 0, "Photo", parentGUID)) {
                callback.snapshotComplete(metaData.getGUID(), metaData);
            }
        });
    }

    /**
     * Tap to focus at a point of the preview, in view pixels.
     */
    public void startFocus(final int x, final int y) {
        // With no active array, or a view that has not been laid out yet, the tap is ignored; this
        // also avoids dividing by zero.
        if (mActiveArray == null || mTextureView.getWidth() == 0 || mTextureView.getHeight() == 0) {
            return;
        }
        // Maps view pixels linearly onto the active array, with long arithmetic to avoid int
        // overflow. For example, x = 540 on a 1080 px wide view and a 4000 px wide array at left 0
        // gives sensorX 2000.
        int sensorX = mActiveArray.left + (int) ((long) x * mActiveArray.width() / mTextureView.getWidth());
        int sensorY = mActiveArray.top + (int) ((long) y * mActiveArray.height() / mTextureView.getHeight());
        // The focus square's side is a tenth of the shorter array side; a 4000x3000 array gives
        // half = 150 and a 300x300 square.
        int half = Math.min(mActiveArray.width(), mActiveArray.height()) / 20;
        // Left and top are clamped, so a tap near the top or left edge does not place the area
        // outside the array.
        final MeteringRectangle area = new MeteringRectangle(Math.max(sensorX - half, mActiveArray.left),
                Math.max(sensorY - half, mActiveArray.top), 2 * half, 2 * half, MeteringRectangle.METERING_WEIGHT_MAX);
        postToCamera(() -> {
            if (mPreviewBuilder == null) {
                return;
            }
            try {
                // The trigger goes out once in a single capture and is then set back to IDLE, so
                // the repeating request from updatePreview does not restart focusing on every
                // frame.
                mPreviewBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{area});
                // AUTO stays in the builder, so focus holds at the tapped point until a new
                // session brings back continuous focus.
                mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                mPreviewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                mSession.capture(mPreviewBuilder.build(), null, mBackgroundHandler);
                mPreviewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            } catch (CameraAccessException | RuntimeException e) {
                Log.w(TAG, "Focus failed", e);
            }
            updatePreview();
        });
    }

    /**
     * Pinch zoom: the crop region follows the change of distance between two fingers.
     */
    public void zoom(MotionEvent event) {
        // Fewer than two fingers ends the pinch by clearing the spacing.
        if (event.getPointerCount() < 2 || mActiveArray == null) {
            mFingerSpacing = 0;
            return;
        }
        float spacing = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        if (mFingerSpacing > 0) {
            // Scales the zoom by the ratio of new to previous spacing, clamped to between 1 and
            // mMaxZoom. For example, zoom 2 with the spacing growing from 200 to 300 px gives 3,
            // if mMaxZoom allows it.
            mZoomLevel = Math.max(1f, Math.min(mMaxZoom, mZoomLevel * spacing / mFingerSpacing));
            // The crop keeps the array's center and shrinks by the zoom factor; a 4000x3000 array
            // at zoom 2 gives a 2000x1500 region.
            int width = (int) (mActiveArray.width() / mZoomLevel);
            int height = (int) (mActiveArray.height() / mZoomLevel);
            final Rect crop = new Rect(mActiveArray.centerX() - width / 2, mActiveArray.centerY() - height / 2,
                    mActiveArray.centerX() + width / 2, mActiveArray.centerY() + height / 2);
            // The crop is written on the camera thread, which is where updatePreview and
            // takePicture read it.
            postToCamera(() -> {
                mCropRegion = crop;
                updatePreview();
            });
        }
        mFingerSpacing = spacing;
    }

    /**
     * Returns the first id, in getCameraIdList order, whose lens faces the given way, or null.
     */
    private String findCamera(int facing) throws CameraAccessException {
        for (String id : mCameraManager.getCameraIdList()) {
            Integer lensFacing = mCameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (lensFacing != null && lensFacing == facing) {
                return id;
            }
        }
        return null;
    }

    /**
     * Reads what the engine needs from the camera and picks the sizes nearest the profile.
     */
    private void selectCamera(String cameraId) throws CameraAccessException {
        CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(cameraId);
        mCameraId = cameraId;
        mFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
        Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        mSensorOrientation = sensorOrientation != null ? sensorOrientation : 0;
        mFlashSupported = Boolean.TRUE.equals(characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE));
        mActiveArray = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        mMaxZoom = maxZoom != null ? maxZoom : 1f;
        // Zoom and crop are reset because the new camera's active array and maximum zoom may
        // differ.
        mZoomLevel = 1f;
        mCropRegion = null;

        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // The preview, video and photo sizes all target the profile's size, each chosen from its
        // own output list.
        mPreviewSize = chooseSize(map.getOutputSizes(SurfaceTexture.class), mProfile.mWidth, mProfile.mHeight);
        mVideoSize = chooseSize(map.getOutputSizes(MediaRecorder.class), mProfile.mWidth, mProfile.mHeight);
        mPhotoSize = chooseSize(map.getOutputSizes(ImageFormat.JPEG), mProfile.mWidth, mProfile.mHeight);
        // Live QR frames aim at 640x480 whatever the profile is.
        mFrameSize = chooseSize(map.getOutputSizes(ImageFormat.YUV_420_888), 640, 480);
    }

    /**
     * The size with the same aspect ratio and the nearest area; another ratio only when none
     * matches.
     */
    private static Size chooseSize(Size[] choices, int width, int height) {
        // The score is the area difference, and a different aspect ratio adds 2^40, far above any
        // real area gap, so any ratio match beats any mismatch. For a 1920x1080 target, 1280x720
        // scores 1,152,000, while 1440x1080 scores 518,400 + 2^40. Ties keep the earlier size, and
        // choices must hold at least one size.
        Size best = choices[0];
        long bestScore = Long.MAX_VALUE;
        for (Size size : choices) {
            long score = Math.abs((long) size.getWidth() * size.getHeight() - (long) width * height);
            if ((long) size.getWidth() * height != (long) size.getHeight() * width) {
                score += 1L << 40;
            }
            if (score < bestScore) {
                best = size;
                bestScore = score;
            }
        }
        return best;
    }

    private void openCamera() {
        // Two JPEG buffers; savePhoto closes each image as soon as it has copied the bytes out.
        mPhotoReader = ImageReader.newInstance(mPhotoSize.getWidth(), mPhotoSize.getHeight(), ImageFormat.JPEG, 2);
        mPhotoReader.setOnImageAvailableListener(this::savePhoto, mBackgroundHandler);
        // The live scanner keeps up to two frames open (one pending, one being scanned), and
        // acquireLatestImage needs room for one more.
        mFrameReader = ImageReader.newInstance(mFrameSize.getWidth(), mFrameSize.getHeight(), ImageFormat.YUV_420_888, 3);
        // acquireLatestImage skips older frames, so the scanner only gets the newest one. Without
        // a processor, the frame is closed at once so the reader does not fill up.
        mFrameReader.setOnImageAvailableListener(reader -> {
            Image image = reader.acquireLatestImage();
            if (image != null && mLiveBarcodeProcessor != null) {
                mLiveBarcodeProcessor.setPending(image);
            } else if (image != null) {
                image.close();
            }
        }, mBackgroundHandler);
        // Gives the overlay the frame size, so boxes drawn from live QR frames are mapped from
        // frame coordinates.
        mGraphicOverlay.setImageSourceInfo(mFrameSize.getWidth(), mFrameSize.getHeight());
        // View work runs on the main thread.
        mUiHandler.post(() -> {
            configureTransform();
            mPreviewSizeListener.onSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
        });
        try {
            // Device callbacks arrive on the camera thread, and onOpened goes straight on to the
            // preview session.
            mCameraManager.openCamera(mCameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    mCameraDevice = camera;
                    createPreviewSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // On a disconnect or an error the device is closed and dropped; only an error
                    // is reported.
                    camera.close();
                    mCameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    mCameraDevice = null;
                    reportError(error, "The camera could not be opened (error " + error + ")");
                }
            }, mBackgroundHandler);
        } catch (CameraAccessException | SecurityException e) {
            // SecurityException covers a missing camera permission.
            reportError(CameraAccessException.CAMERA_ERROR, e.getLocalizedMessage());
        }
    }

    private void closeCamera() {
        // Also runs between the close and the open in switchCameras, so openCamera rebuilds every
        // object released here.
        if (mSession != null) {
            mSession.close();
            mSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mPreviewSurface != null) {
            mPreviewSurface.release();
            mPreviewSurface = null;
        }
        // Both readers are created together in openCamera, so checking one covers both.
        if (mPhotoReader != null) {
            mPhotoReader.close();
            mFrameReader.close();
            mPhotoReader = null;
            mFrameReader = null;
        }
        // Clearing the builder makes updatePreview and startFocus do nothing until a new session
        // exists.
        mPreviewBuilder = null;
    }

    private void createPreviewSession() {
        if (mCameraDevice == null) {
            return;
        }
        try {
            // The preview Surface is kept across sessions and is recreated only after closeCamera
            // has released it.
            if (mPreviewSurface == null) {
                SurfaceTexture texture = mTextureView.getSurfaceTexture();
                texture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
                mPreviewSurface = new Surface(texture);
            }
            // The photo reader is included so takePicture can target it, though createSession
            // keeps it out of the repeating request; READY is set only once the session is
            // configured.
            createSession(Arrays.asList(mPreviewSurface, mFrameReader.getSurface(), mPhotoReader.getSurface()),
                    CameraDevice.TEMPLATE_PREVIEW, () -> setState(CaptureState.READY));
        } catch (CameraAccessException | RuntimeException e) {
            reportError(CameraAccessException.CAMERA_ERROR, e.getLocalizedMessage());
        }
    }

    /**
     * Replaces the session with one on these outputs; its repeating request feeds the preview,
     * the live QR frames and, while recording, the recorder (every output but the photo reader).
     */
    private void createSession(final List<Surface> outputs, final int template, final Runnable onReady) throws CameraAccessException {
        // Closes the old session first, since a device runs one session at a time.
        if (mSession != null) {
            mSession.close();
            mSession = null;
        }
        mCameraDevice.createCaptureSession(outputs, new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
                // The device may have been closed while the configuration was running.
                if (mCameraDevice == null) {
                    return;
                }
                mSession = session;
                try {
                    mPreviewBuilder = mCameraDevice.createCaptureRequest(template);
                    for (Surface surface : outputs) {
                        // Every output except the photo reader's surface joins the repeating
                        // request, so JPEGs are produced only by takePicture.
                        if (surface != mPhotoReader.getSurface()) {
                            mPreviewBuilder.addTarget(surface);
                        }
                    }
                    // Continuous video focus while recording, continuous picture focus otherwise.
                    mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE, template == CameraDevice.TEMPLATE_RECORD
                            ? CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO : CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                    updatePreview();
                    // onReady runs after the repeating request is set: it sets READY for the
                    // preview and starts the recorder for a recording.
                    onReady.run();
                } catch (CameraAccessException | RuntimeException e) {
                    failCapture(e);
                }
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
                // The state returns to READY with an error, and the previous session is already
                // closed.
                failCapture(new IllegalStateException("The camera session could not be configured"));
            }
        }, mBackgroundHandler);
    }

    /**
     * Sends the preview request again with the current flash and zoom.
     */
    private void updatePreview() {
        if (mSession == null || mPreviewBuilder == null) {
            return;
        }
        // Reuses the one shared builder, so the focus settings from startFocus carry over.
        mPreviewBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        mPreviewBuilder.set(CaptureRequest.FLASH_MODE, mFlashActive ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        if (mCropRegion != null) {
            mPreviewBuilder.set(CaptureRequest.SCALER_CROP_REGION, mCropRegion);
        }
        try {
            mSession.setRepeatingRequest(mPreviewBuilder.build(), null, mBackgroundHandler);
        } catch (CameraAccessException | RuntimeException e) {
            // A failure is only logged and never reaches the listeners.
            Log.w(TAG, "Preview request failed", e);
        }
    }

    /**
     * Fits the preview buffer to the view for the display rotation (the Camera2 sample's
     * transform).
     */
    private void configureTransform() {
        int viewWidth = mTextureView.getWidth();
        int viewHeight = mTextureView.getHeight();
        if (mPreviewSize == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        // The buffer rectangle has width and height swapped, matching a sensor buffer turned by 90
        // degrees.
        RectF bufferRect = new RectF(0, 0, mPreviewSize.getHeight(), mPreviewSize.getWidth());
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            // Takes the larger scale so the buffer covers the view on both axes, cropping rather
            // than leaving bars.
            float scale = Math.max((float) viewHeight / mPreviewSize.getHeight(), (float) viewWidth / mPreviewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            // ROTATION_90 gives -90 degrees and ROTATION_270 gives 90, undoing the display's
            // rotation.
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else if (rotation == Surface.ROTATION_180) {
            matrix.postRotate(180, centerX, centerY);
        }
        mTextureView.setTransform(matrix);
    }

    /**
     * The rotation that makes photos and videos upright for the current display rotation.
     */
    private int getMediaOrientation() {
        // The rotation constants 0 to 3 become degrees. Back cameras subtract the display
        // rotation: a sensor at 90 with the display at ROTATION_90 gives (90 - 90 + 360) % 360 =
        // 0.
        int degrees = mActivity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        if (mFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            // Front cameras add it instead: a sensor at 270 with the display at ROTATION_90 gives
            // 360 % 360 = 0.
            return (mSensorOrientation + degrees) % 360;
        }
        return (mSensorOrientation - degrees + 360) % 360;
    }

    private void savePhoto(ImageReader reader) {
        // Copies the JPEG bytes out and closes the image at once, freeing one of the reader's two
        // buffers.
        Image image = reader.acquireNextImage();
        if (image == null) {
            return;
        }
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] jpeg = new byte[buffer.remaining()];
        buffer.get(jpeg);
        image.close();

        // A fresh MetaData, so each photo gets its own GUID; the screen's mMetaData is left to
        // videos.
        MetaData metaData = new MetaData(mActivity);
        metaData.loadFromSharedPreferences(mActivity);
        prepareMetaData(metaData);
        // Full photos are marked for export, unlike bookmark snapshots.
        metaData.setExportMedia("true");
        metaData.save();
        try (FileOutputStream out = new FileOutputStream(metaData.getPhotoFilename())) {
            out.write(jpeg);
        } catch (IOException e) {
            failCapture(e);
            return;
        }
        storeMedia(metaData, metaData.getPhotoFilename(), 0, "Photo", null);
        // Both states are sent back to back, so a listener reading getState() on the first message
        // may already see READY.
        setState(CaptureState.FINISHED);
        setState(CaptureState.READY);

        // Decoding starts only after the photo is stored and the state is READY, so decoding has
        // no effect on the saved item.
        if (mPurpose == MediaCapturePurpose.BARCODE || mPurpose == MediaCapturePurpose.TEXT_RECOGNITION) {
            decodePhoto(jpeg, mPhotoCallback);
        }
    }

    /**
     * Reads the barcode or the text in a photo; the result reaches the callback on the UI thread.
     */
    private void decodePhoto(byte[] jpeg, final PhotoCallback callback) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The rotation passed is the one requested for the JPEG.
        InputImage image = InputImage.fromBitmap(bitmap, getMediaOrientation());
        if (mPurpose == MediaCapturePurpose.BARCODE) {
            BarcodeScanning.getClient().process(image).addOnSuccessListener(barcodes -> {
                // Only the first barcode with a raw value is reported. With none, or on failure,
                // the callback is not called.
                for (Barcode barcode : barcodes) {
                    if (barcode.getRawValue() != null) {
                        callback.barcodeCaptured(barcode.getRawValue());
                        return;
                    }
                }
            });
        } else {
            // Text recognition uses the Latin default options; only success reaches the callback.
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(image)
                    .addOnSuccessListener(callback::textRecognized);
        }
    }

    /**
     * Fills in a new item's identity, claim, profile, position and start time.
     */
    private void prepareMetaData(MetaData metaData) {
        // A new GUID on every call, so calling this on mMetaData at each recording gives every
        // video its own identity.
        metaData.generateNewGUID();
        metaData.setCaseNumber(mClaimRef);
        metaData.setCaptureProfile(mActivity, mProfile);
        // The location at the moment of capture; for videos, stopRecording adds the items gathered
        // later.
        metaData.setLocationItem(new LocationItem(mLocationManager.getLocation()));
        metaData.setStartTime(MetaData.GetUTCdatetimeAsDate());
    }

    /**
     * Adds the checksum to the saved sidecar, then the media row (a bookmark when parentGUID is
     * set) and the evidential validation keys. A missing or unreadable file is reported instead.
     */
    private boolean storeMedia(MetaData metaData, String filename, int mediaType, String title, String parentGUID) {
        // The MD5 of the file as written; null is taken to mean the file is missing or unreadable,
        // and nothing is stored.
        String md5 = FileToMD5.fileToMD5(filename);
        if (md5 == null) {
            reportError(CameraAccessException.CAMERA_ERROR, "Unable to save " + title.toLowerCase());
            return false;
        }
        // The checksum is the SHA-1 of the lowercase MD5 string plus the salt. It is saved into
        // the metadata before the row is inserted.
        metaData.setCheckSum(Sha1Hash.sha1Hash(md5.toLowerCase() + CHECKSUM_SALT));
        metaData.save();

        // quest_id -1 and upload_selected 1 are the same for every capture here, and the
        // description is the start time.
        ContentValues cv = new ContentValues();
        cv.put("quest_id", -1);
        cv.put("media_description", metaData.getStartTimeDisplayAsString());
        cv.put("media_title", title);
        cv.put("claim_ref", mClaimRef);
        cv.put("media_type", mediaType);
        cv.put("media_upload_id", metaData.getGUID());
        cv.put("media_element_id", mElementId);
        cv.put("media_filename", filename);
        cv.put("upload_selected", 1);
        // The bookmark columns are set only for snapshots; photos and videos leave them out.
        if (parentGUID != null) {
            cv.put("is_media_bookmark", 1);
            cv.put("bookmark_parent_guid", parentGUID);
        }
        // One connection per call, opened and closed around the single insert.
        Db_Connector db = new Db_Connector(mActivity);
        db.open();
        db.insertNewMedia(cv);
        db.close();

        try {
            // Runs last, once the metadata holds its final values.
            new EvidentialValidation(mActivity).createValidationKeysAndStoreInKeychainForMetaDetails(metaData);
        } catch (UnsupportedEncodingException e) {
            // A failure to store the keys is only logged, and the item still counts as stored.
            Log.w(TAG, "Validation keys not stored", e);
        }
        return true;
    }

    /**
     * Drops the task without notice when the camera thread is not running.
     */
    private void postToCamera(Runnable task) {
        if (mBackgroundHandler != null) {
            mBackgroundHandler.post(task);
        }
    }

    /**
     * Sets the field at once on whichever thread calls; the listeners learn of it later on the
     * main thread.
     */
    private void setState(CaptureState state) {
        mState = state;
        mUiHandler.sendMessage(mUiHandler.obtainMessage(MSG_STATE_CHANGED));
    }

    /**
     * Puts the state back to READY so the next capture can start, then reports CAMERA_ERROR with
     * the exception's message.
     */
    private void failCapture(Exception e) {
        Log.e(TAG, "Capture failed", e);
        setState(CaptureState.READY);
        reportError(CameraAccessException.CAMERA_ERROR, e.getLocalizedMessage());
    }

    /**
     * Errors never change the state; only failCapture also resets it.
     */
    private void reportError(int code, String message) {
        mUiHandler.sendMessage(mUiHandler.obtainMessage(MSG_ERROR, code, 0, message));
    }
}
