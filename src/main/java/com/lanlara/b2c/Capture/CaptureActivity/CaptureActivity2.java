/*
 * Runs a full-screen camera screen for still photos or video, driven by a Capture2 instance that
 * owns the preview, flash, focus, zoom and recording. The launch method fills two static fields,
 * the theme pack and the result callback, and passes the mode, capture purpose, claim reference
 * and element id as extras that onCreate reads back. Capture2 reports state changes through
 * onCaptureStateChanged, which routes into updateUICaptureState to switch labels, buttons, the
 * chronometer, the blinking circle and the mBusy tap guard. While recording, the bookmark button
 * and long presses append JSON entries with location and snapshot ids to mBookmarks, which
 * startOrStopRecording closes and saves to preferences. onPause hands any barcode or recognized
 * text collected by takePhoto to the static callback.
 */
package com.lanlara.b2c.Capture.CaptureActivity;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.mlkit.vision.text.Text;
import com.lanlara.b2c.Capture.CaptureActivity.location.LanlaRaLocationManager;
import com.lanlara.b2c.Capture.media.MetaData;
import com.lanlara.b2c.Capture.media.Storage;
import com.lanlara.b2c.Capture.util.AppBundle;
import com.lanlara.b2c.Capture.util.DialogUtil;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Security.SecurePreferences;
import com.lanlara.b2c.Theme.ThemeManager;
import com.lanlara.b2c.Theme.ThemePack;
import com.lanlara.b2c.Widgets.SVGButton;
import com.lanlara.b2c.Widgets.StaticPopups;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Acts as Capture2's listener for state changes and errors, and as a location listener and Handler
 * callback. The location manager built in onCreate is given its own anonymous listener, so this
 * class's onConnected is empty and handleMessage always declines.
 */
public class CaptureActivity2 extends FragmentActivity
        implements Capture2.CaptureListener, LanlaRaLocationManager.LocationManagerListener, Handler.Callback {

    /**
     * Preference key for whether the live QR overlay is on. onCreate reads it with a default of
     * true, and setQrOverlayEnabled rewrites it on every change.
     */
    private final static String PREF_QR_OVERLAY_ENABLED = "capture_qr_overlay_enabled";
    private SharedPreferences prefs = null;
    private boolean isQrOverlayEnabled;
    /**
     * Static so that launch can set it before the activity exists. It is never cleared here, and
     * onPause calls captureFinished on it each time the screen pauses while it is non-null.
     */
    private static MediaCapture_Interface mCallback = null;
    /**
     * Implemented by whoever calls launch. captureFinished receives mAdditionalData, which stays
     * null unless takePhoto got a barcode or recognized text that matches the capture purpose.
     */
    public interface MediaCapture_Interface {
        void mediaCaptured();
        void captureFinished(String AdditionalData);

    }
    private Chronometer mChronometer;

    /**
     * Shared by formatting and parsing: day first, 24-hour clock, whole seconds. Bookmark
     * "created" values use this shape.
     */
    static final String DATEFORMAT = "dd/MM/yyyy HH:mm:ss";
    private ImageView mBookmarkButton;
    private ImageView mQrButton;
    private TextureView previewView;
    FrameLayout mSurfaceView;

    private Capture.CaptureQuality mQuality;
    private Capture.CaptureMode mCaptureMode;
    private FrameLayout mCapturePhotoButtonFrame, mCaptureVideoButtonFrame;
    private SVGButton mSVGFlipButton, mSVGCaptureVideoButton, mSVGCapturePhotoButton, mSVGFlashButton;

    private ImageView mRecordingCircle;
    private GraphicOverlay mGraphicOverlay;
    private FrameLayout mFlashFrame;

    private Animation mFlashingAnimation, mFlashingRecordCircleAnimation;
    private TextView mStatusTextView;
    private TextView mLocationTextView;
    private WebView mChatWebView;
    private TextView mTopLabelTextView;
    private View mChatContainer;
    private int mScreenWidth;
    /**
     * The longer screen side divided by 1280. For example, 1920 gives 1.5. Button sizes and the
     * recording circle are multiplied by it.
     */
    private float mScale;
    private float mDist;
    private Capture2 mCapture;
    private String mClaimRef;
    private int mParentID;
    private int mParentType;
    private MetaData mMetaData;
    private boolean mLandscape;
    private MediaCapturePurpose mCapturePurpose;
    private String mAdditionalData;
    /**
     * These press flags make repeated ACTION_DOWN events for a held camera or focus key come back
     * unhandled. Only the first down event of each press returns true.
     */
    private boolean mIsCameraButtonPressed = false;
    private boolean mIsFocusButtonPressed = false;
    private int mElementID;
    /**
     * Static and written twice: launch stores the caller's pack, then onCreate replaces it with
     * ThemeManager's current pack. Every later use sees the one from onCreate.
     */
    private static ThemePack mThemePack;
    private Context mContext;
    private String mDBName;
    private LanlaRaLocationManager mLocationManager;
    private Activity mActivity;
    private CustomView mCustomView;
    /**
     * Holds the closed-caption JSON being built during a recording. startOrStopRecording resets it
     * to the opening text, each bookmark appends one object followed by a comma, and stopping
     * trims that comma, closes the array and saves the text.
     */
    private String mBookmarks = "";
    private boolean bookmarks = true;
    /**
     * Set by the photo and video buttons so further taps are ignored. It is cleared in
     * onCameraShutter and in the RECORDING, STOPPING, FINISHED and READY branches of
     * updateUICaptureState. PENDING leaves it set.
     */
    private boolean mBusy;
    private Capture.CaptureQuality mQualityOld = Capture.CaptureQuality.MEDIUM;

    /**
     * The capture purpose travels as an int under the "is_barcode_scanner" key and is turned back
     * into an enum by MediaCapturePurpose.parseInt. No parent id or type extras are sent, so
     * onCreate falls back to -1 for both. An empty claim reference makes onCreate call finish().
     */
    public static void launch(Context context, ThemePack themePack,
                              String claimRef, int ElementId, int captureMode,
                              MediaCapturePurpose capturePurpose,
                              MediaCapture_Interface callback) {

        mThemePack = themePack;
        mCallback = callback;
        Intent intent = new Intent(context, CaptureActivity2.class);

        Bundle bundle = new Bundle();
        bundle.putInt("is_barcode_scanner", capturePurpose.getPurpose());
        bundle.putString("com.lanlara.CLAIMREF", claimRef);
        bundle.putInt("com.lanlara.ELEMENTID", ElementId);
        bundle.putInt("com.lanlara.CAPTURE_MODE", captureMode);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    /**
     * Takes a View so it can serve as a click handler. It flips the current overlay state and
     * animates the button.
     */
    public void qrClicked(View view) {
        setQrOverlayEnabled(!isQrOverlayEnabled, true);

    }

    /**
     * Saves the new state first, then shows or hides the overlay, dims the button to half alpha
     * when off, and switches Capture2's live QR on or off. mCapture must already exist, which is
     * why onCreate calls this only after Capture2 is built. onCreate passes animate=false so that
     * restoring the saved state does not animate.
     */
    private void setQrOverlayEnabled(boolean enabled, boolean animate) {
        this.isQrOverlayEnabled = enabled;
        prefs.edit().putBoolean(PREF_QR_OVERLAY_ENABLED, isQrOverlayEnabled).apply();

        if(enabled) {
            mGraphicOverlay.setVisibility(View.VISIBLE);
            mQrButton.setAlpha(1.0f);
            mCapture.enableLiveQR();
        }
        else {
            mGraphicOverlay.setVisibility(View.INVISIBLE);
            mQrButton.setAlpha(0.5f);
            mCapture.disableLiveQR();
        }

        if(animate)
            mThemePack.animateButtonView(mQrButton, false);
    }

    /**
     * Views are looked up and the theme applied before setCaptureMode, because setCaptureMode
     * touches the chronometer and the button frames. If Capture2 can't be made, mCapture stays
     * null and onCreate stops at the "Unable to use camera" dialog, which closes the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quest_capture2);
        // Keeps the display awake for as long as this window is shown, including during long
        // recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Bundle extras = getIntent().getExtras();
        mContext = this;
        mActivity = this;
        mGraphicOverlay = findViewById(R.id.graphicOverlay);
        mFlashFrame = findViewById(R.id.flashFrame);
        mFlashingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.flashy_button);
        mFlashingRecordCircleAnimation = AnimationUtils.loadAnimation(mContext, R.anim.quick_flash);

        // Fed from onTouchEvent. Its listener turns single taps into focus requests and long
        // presses into bookmarks during recording.
        gestureDetector = new GestureDetector(this, new
                GestureListener());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float scale;

        // The landscape flag and the scale both come from comparing the two sides. For example, a
        // 1080×2340 portrait screen gives mLandscape false and mScale 2340/1280 ≈ 1.83. Both
        // values go to ThemeManager.
        if (dm.widthPixels > dm.heightPixels) {
            mLandscape = true;
            scale = dm.widthPixels;
        } else {
            mLandscape = false;
            scale = dm.heightPixels;
        }
        mScreenWidth = dm.widthPixels;
        mScale = scale / 1280;
        // Get the relevant theme pack
        ThemeManager themeManager = new ThemeManager(mContext, mLandscape, mScale);
        mThemePack = themeManager.getCurrentThemePack();
        prefs = new SecurePreferences(mContext);
        // The database name prefixes the per-mode quality key read further down. When nothing is
        // stored, the literal default "invalid" is used as the prefix.
        mDBName = prefs.getString("lanlara_current_dbname","invalid");
        final LinearLayout RightLL = findViewById(R.id.RightLL);
        RightLL.setPadding(mThemePack.mElementPadding,0,mThemePack.mElementPadding,0);

        mQrButton = findViewById(R.id.qrButton);
        mBookmarkButton = findViewById(R.id.bookmarkButton);

        // The bookmark button is a square of 100 × the theme scale, pinned to the bottom-left. It
        // is hidden and shown by updateUICaptureState.
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams((int) (mThemePack.mScale * 100.0f), (int) (mThemePack.mScale * 100.0f));
        layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mBookmarkButton.setLayoutParams(layout);

        // Flash button
        FrameLayout FlashLayout = findViewById(R.id.flash_button);
        // 74 reference pixels scaled to the screen, shared by the flash, photo, video and flip
        // buttons. For example, at mScale 1.5 this gives 111 px.
        int buttonWidth = (int) ((74) * mScale);
        mSVGFlashButton = new SVGButton(mContext, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_FLASH, buttonWidth, "svg_button_flashoff.svg", mThemePack.mElementMargin);
        FlashLayout.setPadding(mThemePack.mElementMargin, mThemePack.mElementMargin, mThemePack.mElementMargin, mThemePack.mElementMargin);
        FlashLayout.addView(mSVGFlashButton);
        // After toggling, the icon is chosen from isFlashActive, so it shows whatever state
        // Capture2 reports rather than an assumed flip.
        mSVGFlashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThemePack.animateButtonView(v);
                mCapture.toggleFlash();
                if(mCapture.isFlashActive())
                    mSVGFlashButton.changeOuterAsset("svg_button_flashon.svg");
                else
                    mSVGFlashButton.changeOuterAsset("svg_button_flashoff.svg");
            }
        });

        mCapturePhotoButtonFrame = findViewById(R.id.capture_photo_button);
        mSVGCapturePhotoButton = new SVGButton(mContext, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_CAPTURE, buttonWidth, "svg_inner_takephoto_square.svg", mThemePack.mElementMargin);
        mSVGCapturePhotoButton.setPadding(mThemePack.mElementMargin, mThemePack.mElementMargin, mThemePack.mElementMargin, mThemePack.mElementMargin);
        mCapturePhotoButtonFrame.addView(mSVGCapturePhotoButton);
        // The mBusy check drops repeated taps while a photo is in progress. onCameraShutter or the
        // next state update clears it.
        mSVGCapturePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThemePack.animateButtonView(v);
                if (mBusy) {
                    return;
                }
                mBusy = true;
                takePhoto();
            }
        });

        mCaptureVideoButtonFrame = findViewById(R.id.capture_video_button);
        mSVGCaptureVideoButton = new SVGButton(mContext, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_CAPTURE, buttonWidth, "svg_inner_recordvideo_square.svg", mThemePack.mElementMargin);
        mSVGCaptureVideoButton.setPadding(mThemePack.mElementMargin, mThemePack.mElementMargin, mThemePack.mElementMargin, mThemePack.mElementMargin);
        mCaptureVideoButtonFrame.addView(mSVGCaptureVideoButton);
        // The flip button is dimmed and disabled before recording starts. The STOPPING and
        // FINISHED branches of updateUICaptureState re-enable it. mSVGFlipButton is assigned below
        // this listener, but by the time a click arrives onCreate has already set it.
        mSVGCaptureVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThemePack.animateButtonView(v);
                if (mBusy) {
                    return;
                }
                mBusy = true;
                mSVGFlipButton.setAlpha(0.5f);
                mSVGFlipButton.setStateActive(false);

                startOrStopRecording();
            }
        });

        FrameLayout flipLayout = findViewById(R.id.flip_button);
        mSVGFlipButton = new SVGButton(mContext, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_FLIP, buttonWidth, "svg_inner_reversecam_square.svg", mThemePack.mElementMargin);
        flipLayout.setPadding(0, mThemePack.mElementMargin, 0, mThemePack.mElementMargin);
        flipLayout.addView(mSVGFlipButton);
        mSVGFlipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThemePack.animateButtonView(v);

                // The flash state is read before switching, and the icon is redrawn only if the
                // switch changed it. A CameraAccessException is printed and leaves the UI as it
                // was.
                boolean flashWasActive = mCapture.isFlashActive();
                try {
                    mCapture.switchCameras();
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
                if(flashWasActive != mCapture.isFlashActive()) {
                    if(mCapture.isFlashActive())
                        mSVGFlashButton.changeOuterAsset("svg_button_flashon.svg");
                    else
                        mSVGFlashButton.changeOuterAsset("svg_button_flashoff.svg");
                }
            }
        });

        // The recording indicator is built in code at 24 × mScale pixels and starts hidden.
        // showRecordingCircle blinks it while recording.
        FrameLayout recordingCircleFrame = findViewById(R.id.recording_circle_frame);
        mRecordingCircle = new ImageView(mContext);
        mRecordingCircle.setVisibility(View.INVISIBLE);
        mRecordingCircle.setImageResource(R.drawable.recording_circle);

        mStatusTextView = findViewById(R.id.status_text);
        mStatusTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeLarge);
        mStatusTextView.setTypeface(mThemePack.mTypeFace, Typeface.BOLD);
        mStatusTextView.setTextColor(mThemePack.mTextColourLight);
        mStatusTextView.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);

        RelativeLayout.LayoutParams recordingCircleParams = new RelativeLayout.LayoutParams((int) (24 * mScale), (int) (24 * mScale));
        mRecordingCircle.setLayoutParams(recordingCircleParams);
        recordingCircleFrame.addView(mRecordingCircle);

        mLocationTextView = findViewById(R.id.locationTextView);
        mChatWebView = findViewById(R.id.chat_webview);
        mChatContainer = findViewById(R.id.chat_container);
        mTopLabelTextView = findViewById(R.id.top_label);
        mChronometer = findViewById(R.id.time_chronometer);
        // The chat view is transparent with JavaScript enabled. hideChat hides its container once
        // recording starts.
        mChatWebView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = mChatWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        mChronometer.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeLarge);
        mChronometer.setTypeface(mThemePack.mTypeFace, Typeface.BOLD);
        mChronometer.setTextColor(mThemePack.mTextColourLight);
        mChronometer.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);

        mTopLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeLarge);
        mTopLabelTextView.setTypeface(mThemePack.mTypeFace, Typeface.BOLD);
        mTopLabelTextView.setTextColor(mThemePack.mTextColourLight);
        mTopLabelTextView.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);
        // The top label is limited to 500 × the theme scale pixels and ellipsized on a single
        // line, so long labels from AppBundle never wrap.
        mTopLabelTextView.setMaxWidth((int) (500 * mThemePack.mScale));
        mTopLabelTextView.setSingleLine(true);
        mTopLabelTextView.setEllipsize(TextUtils.TruncateAt.END);

        Button lowQualityButton = findViewById(R.id.quality_low);
        Button mediumQualityButton = findViewById(R.id.quality_medium);
        Button highQualityButton = findViewById(R.id.quality_high);
        lowQualityButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
        lowQualityButton.setTypeface(mThemePack.mTypeFace, Typeface.BOLD);
        lowQualityButton.setTextColor(mThemePack.mTextColourLight);
        lowQualityButton.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);
        mediumQualityButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
        mediumQualityButton.setTypeface(mThemePack.mTypeFace, Typeface.BOLD);
        mediumQualityButton.setTextColor(mThemePack.mTextColourLight);
        mediumQualityButton.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);
        highQualityButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
        highQualityButton.setTypeface(mThemePack.mTypeFace, Typeface.BOLD);
        highQualityButton.setTextColor(mThemePack.mTextColourLight);
        highQualityButton.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);

        // STILL_PHOTO is the fallback mode when the extra is missing. The int is used as an
        // ordinal index into Capture.CaptureMode.values(), so an out-of-range int throws.
        int mode = Capture.CaptureMode.STILL_PHOTO.ordinal();
        // finish() does not return from onCreate. With missing extras or an empty claim reference,
        // the rest of setup still runs with the defaults above before the screen closes.
        if (extras != null) {
            mode = extras.getInt("com.lanlara.CAPTURE_MODE", Capture.CaptureMode.STILL_PHOTO.ordinal());
            mCapturePurpose = MediaCapturePurpose.parseInt(extras.getInt("is_barcode_scanner", MediaCapturePurpose.UNSPECIFIED.getPurpose()));
            mParentID = extras.getInt("com.lanlara.PARENTID", -1);
            mParentType = extras.getInt("com.lanlara.PARENTTYPE", -1);
            mElementID = extras.getInt("com.lanlara.ELEMENTID", -1);
            mClaimRef = extras.getString("com.lanlara.CLAIMREF", "");
        } else {
            finish();
        }

        if (mClaimRef == null || mClaimRef.length() == 0) {
            finish();
        }

        // Needs the chronometer, the button frames and the top label, which are all looked up
        // above.
        setCaptureMode(Capture.CaptureMode.values()[mode]);

        previewView = findViewById(R.id.camera_surface);

        int qualityPref = prefs.getInt(mDBName + mCaptureMode.name() + "_profile", 1); // 1 is the default
        // Always built at MEDIUM quality for the current mode. Its mode picks the location update
        // interval and distance from AppBundle just below.
        CaptureProfile lastProfile = CaptureProfile.getCaptureProfile(Capture.CaptureQuality.MEDIUM, mCaptureMode);
        mMetaData = new MetaData(this);
        // The metadata is loaded from shared preferences before it is handed to Capture2.
        mMetaData.loadFromSharedPreferences(this);

        AppBundle appBundle = AppBundle.sharedAppBundle(this);
        double timeInSecondsBetweenUpdates = appBundle.getLocationUpdateInterval(lastProfile.mode);
        double movementThresholdInMetersForUpdate = appBundle.getLocationUpdateDistance(lastProfile.mode);
        // Once connected, the anonymous listener starts recording locations. Each update shows the
        // accuracy with one decimal in Locale.ROOT, so the separator is always a dot: for example,
        // 12.34 m becomes "12.3".
        mLocationManager = new LanlaRaLocationManager(this, new LanlaRaLocationManager.LocationManagerListener() {

            @Override
            public void onConnected() {
                mLocationManager.startRecordingLocations(new LanlaRaLocationManager.LocationChangedListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        String accuracyString = String.format(Locale.ROOT, "%.1f", location.getAccuracy());

                        mLocationTextView.setText(getString(R.string.gps_reading, accuracyString));
                    }
                });
            }

            @Override
            public void onGooglePlayServicesError(int i) {

            }

        }, timeInSecondsBetweenUpdates, movementThresholdInMetersForUpdate);

        try {
            // The trailing lambda copies the width and height Capture2 reports into the graphic
            // overlay's layout params, so the QR overlay matches the preview size. onPause and
            // onResume check mCapture for null because this constructor may fail.
            mCapture = new Capture2(this, previewView, mLocationManager, mMetaData, lastProfile, this, mClaimRef, mElementID,
                    mGraphicOverlay, mCapturePurpose, UiOrientation.LANDSCAPE_LEFT, (width, height) -> {
                ViewGroup.LayoutParams params = mGraphicOverlay.getLayoutParams();
                params.width = width;
                params.height = height;
                mGraphicOverlay.setLayoutParams(params);
            });
            mCapture.addListener(this);
        }
        catch (Exception e) {
            DialogUtil.showMessage(this, "Unable to use camera", e.getLocalizedMessage(), true);
            return;
        }

        // The custom view's colour has zero alpha, so it is fully see-through. It sits over the
        // preview to receive focus taps and to draw the long-press circle.
        mSurfaceView = findViewById(R.id.customView);
        mCustomView = new CustomView(this);
        mCustomView.setBackgroundColor(0x0000FF00);
        mSurfaceView.addView(mCustomView);

        previewView.setVisibility(View.VISIBLE);
        // Sets the initial labels and buttons from Capture2's current state before the saved QR
        // state is restored.
        updateUICaptureState(mCapture);

        boolean isQrOverlayEnabled = prefs.getBoolean(PREF_QR_OVERLAY_ENABLED, true);
        setQrOverlayEnabled(isQrOverlayEnabled, false);

        mBusy = false;
    }

    /**
     * super is not called, so any key returning false here is not passed to the window's views.
     * Zoom keys are swallowed, the focus and camera keys only track whether they are pressed, and
     * Back finishes the screen on key down.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();

        // Zoom in / zoom out keys are consumed without any action
        if (keyCode == KeyEvent.KEYCODE_ZOOM_IN) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_ZOOM_OUT) {
            return true;
        }


        if (action == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_FOCUS) {
                mIsFocusButtonPressed = false;
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_CAMERA) {
                mIsCameraButtonPressed = false;
                return true;
            }
            return false;
        } else if (action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_FOCUS) {
                if (mIsFocusButtonPressed) {
                    return false;
                }
                mIsFocusButtonPressed = true;
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_CAMERA) {
                if (mIsCameraButtonPressed) {
                    return false;
                }
                mIsCameraButtonPressed = true;
                return true;
            }
        }

        return false;
    }


    /**
     * STILL_PHOTO hides the chronometer and the video button. MOVIE_FILE shows the chronometer and
     * hides the photo button. Any other mode keeps the layout's visibility. The label text comes
     * from AppBundle for the mode and is hidden for the two listed package names.
     */
    private void setCaptureMode(Capture.CaptureMode captureMode) {
        mCaptureMode = captureMode;

        switch (captureMode) {
            case STILL_PHOTO:
                mChronometer.setVisibility(View.GONE);
                mCaptureVideoButtonFrame.setVisibility(View.GONE);
                break;
            case MOVIE_FILE:
                mChronometer.setVisibility(View.VISIBLE);
                mCapturePhotoButtonFrame.setVisibility(View.GONE);
                break;
        }

        AppBundle appBundle = AppBundle.sharedAppBundle(this);
        String topLabel = appBundle.getTopLabel(mCaptureMode);

        mTopLabelTextView.setText(topLabel);
        if (mContext.getPackageName().equals("com.lanlara.b2c.ixiassist") || getPackageName().equals("com.lanlara.b2c.clicsassist")) {
            mTopLabelTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Formats the current UTC time and parses it back through StringDateToDate. It yields null
     * whenever that parse fails.
     */
    public static Date GetUTCdatetimeAsDate() {
        //note: doesn't check for null
        return StringDateToDate(GetUTCdatetimeAsString());
    }

    /**
     * A new formatter per call shares no formatter state between callers. The result is the
     * current time in UTC in the DATEFORMAT shape.
     */
    public static String GetUTCdatetimeAsString() {
        final SimpleDateFormat sdf = new SimpleDateFormat(DATEFORMAT);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date());
    }

    /**
     * Parses with DATEFORMAT in the formatter's default time zone. Both the android.net and
     * java.text ParseException types are caught and printed, and in either case null is returned.
     */
    public static Date StringDateToDate(String StrDate)
    {
        Date dateToReturn = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATEFORMAT);

        try
        {
            dateToReturn = dateFormat.parse(StrDate);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        catch (java.text.ParseException e)
        {
            e.printStackTrace();
        }

        return dateToReturn;
    }

    /**
     * The entry is built inside the snapshot callback, so it carries the photo GUID Capture2
     * assigns. Toasts go through runOnUiThread so they work on whichever thread delivers the
     * callback. The button is only visible while recording, when mBookmarks holds an open array.
     */
    public void bookmarksClicked(View view) {
        mThemePack.animateButtonView(view);

        mCapture.takeSnapshot2(new Capture2.SnapShotCallback() {
            @Override
            public void snapshotComplete(String photoGUID, MetaData metaData) {
                // Without a location fix, no entry is added and only a toast is shown. start and
                // end both come from the chronometer text: for example, "01:23" becomes
                // "00:01:23.000".
                Location location = mLocationManager.getLocation();
                if (location != null) {
                    String start = "00:" + mChronometer.getText().toString() + ".000";
                    String end = "00:" + mChronometer.getText().toString() + ".000";
                    String latitude = "\"latitude\":\"" +
                            String.valueOf(location.getLatitude());
                    String longitude = "\",\"longitude\":\"" +
                            String.valueOf(location.getLongitude());
                    String accuracy = "\",\"accuracy\":\"" +
                            String.valueOf(location.getAccuracy());
                    String comment = "\"comment\":" +
                            JSONObject.quote(metaData.getComments());
                    String created = "\"created\":\"" +
                            GetUTCdatetimeAsString() + "\"";
                    // Builds one bookmark object by string concatenation. The quote characters are
                    // split across the latitude, longitude and accuracy pieces, so each piece
                    // leaves its value's closing quote to the next piece or to the literal here.
                    // The comment (a scanned barcode) is quoted and escaped whole by
                    // JSONObject.quote. Moving or reordering a piece changes the JSON shape.
                    // Tap-position fields are left empty because this bookmark comes from the
                    // button, not from a touch.
                    mBookmarks += "{\"start\":\"" + start + "\",\"end\":\"" + end + "\"," +
                            latitude + longitude + accuracy + "\"," + comment + "," +
                            created + ",\"touchx\":\"\",\"touchy\":\"\",\"photoGUID\":\"" + photoGUID + "\",\"parentGUID\":\"" + mMetaData.getGUID() + "\" },";
                    mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            // A comment longer than one character counts as a scanned barcode for
                            // the toast text.
                            if (metaData.getComments().length() > 1) {
                                StaticPopups.showToastMessage("Bookmark saved with barcode", mContext, mThemePack, Toast.LENGTH_SHORT);
                            } else
                                StaticPopups.showToastMessage("Bookmark saved.", mContext, mThemePack, Toast.LENGTH_SHORT);

                        }
                    });
                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            StaticPopups.showToastMessage("Location disabled. Please check device settings..", mContext, mThemePack, Toast.LENGTH_SHORT);

                        }
                    });
                }
            }
        });
    }

    /**
     * Every touch goes to Capture2.zoom first and then to the gesture detector, whose result is
     * returned. Touches the custom view declines also reach this method.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mCapture.zoom(event);
        return gestureDetector.onTouchEvent(event);

    }

    /**
     * Euclidean distance between the first two pointers. For example, (0,0) and (30,40) give 50.
     * The event must carry at least two pointers.
     */
    private float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void handleZoom(MotionEvent event) {
        mDist = getFingerSpacing(event);
    }

    /**
     * When a movie recording is still running, startOrStopRecording saves the bookmark JSON and
     * stops it before the preview is torn down. The state check compares the enum's name, ignoring
     * case. captureFinished is sent on every pause, not only when the screen closes.
     */
    @Override
    protected void onPause() {
        super.onPause();

        /** If the movie capture is currently started but has not been stopped during onPause(), do so */
        if (mCapture != null && mCapture.getState().toString().equalsIgnoreCase("RECORDING") && mCaptureMode == Capture.CaptureMode.MOVIE_FILE) {
            startOrStopRecording();
        }

        /**Stop all media */
        if (mCapture != null) {
            mCapture.stopPreview();
        }
        // onResume starts the location updates again
        mLocationManager.stop();

        if (mCallback != null)
            mCallback.captureFinished(mAdditionalData);

    }

    /**
     * Location updates and the camera restart here. A negative byte count shows the SD card
     * dialog, and since a negative count is also below 1024*1024*100 = 104,857,600, the low space
     * dialog follows it.
     */
    @Override
    protected void onResume() {
        super.onResume();

        /** Resume media capture */
        mLocationManager.start();
        if (mCapture != null) {
            mCapture.startCamera();
        }

        /** Check Disk Space */
        long totalMB = Storage.getAvailableBytes();

        if (totalMB < 0) {
            DialogUtil.showMessage(this, "No SD Card", "Please insert an SD card.", true);
        }

        if ( totalMB < (1024*1024*100) ){
            DialogUtil.showMessage(this, "Low disk space", "There is less than 1Mb free space. Please upload media or replace SD card.", true);
        }
    }

    /**
     * Hides the chat overlay on entering RECORDING, then hands every state to
     * updateUICaptureState.
     */
    @Override
    public void onCaptureStateChanged(Capture2 capture) {
        if (capture.getState() == Capture2.CaptureState.RECORDING)
            hideChat();
        updateUICaptureState(capture);
    }

    private void hideChat()
    {
        mChatContainer.setVisibility(View.INVISIBLE);
    }

    private void showChat()
    {
        mChatContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Posts to the UI thread because the blink thread in updateUICaptureState calls it. Each call
     * resets the quick-flash animation, so turning it on restarts the flash from the beginning.
     */
    private void showRecordingCircle(final boolean isOn)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mRecordingCircle.setVisibility(isOn ? View.VISIBLE : View.INVISIBLE);
                if(isOn)
                {
                    mFlashingRecordCircleAnimation.reset();
                    mRecordingCircle.clearAnimation();
                    mRecordingCircle.startAnimation(mFlashingRecordCircleAnimation);
                }
                else
                {
                    mFlashingRecordCircleAnimation.reset();
                    mRecordingCircle.clearAnimation();
                }
            }
        });
    }

    private void updateUICaptureState(final Capture2 capture) {
        // RECORDING starts the chronometer from zero, shows the bookmark button, swaps the video
        // icon to stop, disables photo and flip, and clears mBusy.
        if (capture.getState() == Capture2.CaptureState.RECORDING) {
            startTimer();
            mStatusTextView.setText("Recording");
            if (mContext.getPackageName().equals("com.lanlara.b2c.ixiassist") || getPackageName().equals("com.lanlara.b2c.clicsassist")) {
                mStatusTextView.setText("Enregistrement en cours");
            }

            // Toggles the circle every 500 ms until Capture2 leaves RECORDING. Each pass through
            // this branch starts another such thread, and interrupts are ignored.
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    boolean isOn = true;
                    while(capture.getState() == Capture2.CaptureState.RECORDING)
                    {
                        showRecordingCircle(isOn);
                        try
                        {
                            Thread.sleep(500);
                        }
                        catch (InterruptedException e)
                        {
                        }
                        isOn = !isOn;
                    }
                }
            }).start();

            mFlashingAnimation.reset();
            mSVGCaptureVideoButton.startOuterAnimation(mFlashingAnimation);
            mSVGCaptureVideoButton.changeOuterAsset("svg_inner_stop_square.svg");

            mBookmarkButton.setVisibility(View.VISIBLE);

            mSVGCaptureVideoButton.setStateActive(true);
            mSVGCapturePhotoButton.setStateActive(false);
            mSVGFlipButton.setAlpha(0.5f);
            mSVGFlipButton.setStateActive(false);

            mBusy = false;

        } else if (capture.getState() == Capture2.CaptureState.PENDING) {
            resetTimer();
            if (mCaptureMode == Capture.CaptureMode.MOVIE_FILE) {
                mStatusTextView.setText("Preparing...");
            } else if (mCaptureMode == Capture.CaptureMode.STILL_PHOTO) {
                mStatusTextView.setText("Taking photo...");
            }
            showRecordingCircle(false);
            mSVGFlipButton.setAlpha(0.5f);
            mSVGFlipButton.setStateActive(false);
            mSVGCaptureVideoButton.setStateActive(false);
            mSVGCapturePhotoButton.setStateActive(false);

        } else if (capture.getState() == Capture2.CaptureState.STOPPING) {
            resetTimer();
            mStatusTextView.setText("Stopping");

            showRecordingCircle(false);

            mBookmarkButton.setVisibility(View.INVISIBLE);

            mSVGCaptureVideoButton.setStateActive(true);
            mSVGCapturePhotoButton.setStateActive(true);

            mSVGFlipButton.setStateActive(true);
            mSVGFlipButton.setAlpha(1.0f);

            mBusy = false;


        } else if (capture.getState() == Capture2.CaptureState.FINISHED) {
            resetTimer();
            if (mCaptureMode == Capture.CaptureMode.MOVIE_FILE) {
                mStatusTextView.setText("Not Recording");
                if (mContext.getPackageName().equals("com.lanlara.b2c.ixiassist") || getPackageName().equals("com.lanlara.b2c.clicsassist")) {
                    mStatusTextView.setText("Pas d’enregistrement");
                }

                mFlashingAnimation.reset();
                mSVGCaptureVideoButton.stopAnimation();
                mSVGCaptureVideoButton.changeOuterAsset("svg_inner_recordvideo_square.svg");
            } else {
                mStatusTextView.setText("");
            }
            mBookmarkButton.setVisibility(View.INVISIBLE);

            showRecordingCircle(false);

            mSVGCaptureVideoButton.setStateActive(true);
            mSVGCapturePhotoButton.setStateActive(true);

            mSVGFlipButton.setStateActive(true);
            mSVGFlipButton.setAlpha(1.0f);
            mBusy = false;

        } else if (capture.getState() == Capture2.CaptureState.READY) {
            resetTimer();
            showRecordingCircle(false);
            mBookmarkButton.setVisibility(View.INVISIBLE);
            if (mCaptureMode == Capture.CaptureMode.MOVIE_FILE) {
                mStatusTextView.setText("Not Recording");
                if (mContext.getPackageName().equals("com.lanlara.b2c.ixiassist") || getPackageName().equals("com.lanlara.b2c.clicsassist")) {
                    mStatusTextView.setText("Pas d’enregistrement");
                }

                mFlashingAnimation.reset();
                mSVGCaptureVideoButton.stopAnimation();
                mSVGCaptureVideoButton.changeOuterAsset("svg_inner_recordvideo_square.svg");
            } else {
                mStatusTextView.setText("");
            }
            mSVGCaptureVideoButton.setStateActive(true);
            mSVGCapturePhotoButton.setStateActive(true);
            mBusy = false;

        }
    }

    /**
     * Only stops the chronometer and resets its text. startTimer resets the base, so each
     * recording counts from zero.
     */
    private void resetTimer() {
        mChronometer.stop();
        mChronometer.setText("00:00");
    }

    private void startTimer() {
        mChronometer.setBase(SystemClock.elapsedRealtime());

        mChronometer.start();
    }

    /**
     * READY starts a recording with an empty array, and RECORDING closes and saves it. For
     * example, one entry "{…}," becomes { "ClosedCaption":[{…}]}, and no entries give {
     * "ClosedCaption":[]}. Any other state does nothing, and mBusy stays set until the next state
     * update.
     */
    private void startOrStopRecording() {
        if (mCapture.getState() == Capture2.CaptureState.READY) {
            mBookmarks ="{ \"ClosedCaption\":[";
            mCapture.startRecording();

        } else if (mCapture.getState() == Capture2.CaptureState.RECORDING){
            // Drop the trailing comma after the last bookmark entry
            if (mBookmarks.endsWith(",")) {
                mBookmarks = mBookmarks.substring(0, mBookmarks.length() - 1);
            }
            mBookmarks += "]}";

            // Saved under "bookmarks" before stopRecording is called, so the text is stored even
            // if stopping fails.
            prefs.edit().putString("bookmarks", mBookmarks).apply();
            mCapture.stopRecording();
        }
    }

    private void takePhoto() {

        // The shutter callback plays a system sound and the flash animation on the UI thread and
        // clears mBusy. A barcode or recognized text is kept only when it matches the capture
        // purpose, and onPause later passes it to the callback.
        mCapture.takePicture(new Capture2.PhotoCallback() {
            @Override
            public void onCameraShutter() {
                runOnUiThread( ()-> {
                    AudioManager am = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
                    am.playSoundEffect(AudioManager.FX_FOCUS_NAVIGATION_RIGHT);

                    playShutterAnimation();
                });
                mBusy = false;
            }

            @Override
            public void cameraNotReady() {

            }

            @Override
            public void barcodeCaptured(String data) {
                // Only use data if the capture purpose is barcode scanning
                if (mCapturePurpose == MediaCapturePurpose.BARCODE) {
                    mAdditionalData = data;
                }
            }

            @Override
            public void textRecognized(Text text) {
                if(mCapturePurpose == MediaCapturePurpose.TEXT_RECOGNITION) {
                    mAdditionalData = text.getText();
                }
            }
        });
    }


    /**
     * The flash frame starts fully opaque, and alphaBy(-1) replaces the queued alpha(1) for the
     * same property. It fades to 0 over 1000 ms with an accelerating curve, and onAnimationEnd
     * then removes it from the layout.
     */
    private void playShutterAnimation()
    {
        new MediaActionSound().play(MediaActionSound.SHUTTER_CLICK);

        mFlashFrame.setVisibility(View.VISIBLE);
        mFlashFrame.setAlpha(1.0f);
        mFlashFrame.animate()
                .setDuration(1000)
                .alpha(1.0f)
                .alphaBy(-1f)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mFlashFrame.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
    }


    @Override
    public void onError(int i, String s) {
        // Shown with false, unlike the startup camera failure dialog in onCreate.
        DialogUtil.showMessage(this, "Error", s, false);
    }

    GestureDetector gestureDetector;

    @Override
    public void onConnected() {
    }

    /**
     * Builds Google Play services' error dialog with request code 0 and a cancel listener that
     * does nothing. When a dialog comes back, it is wrapped in ErrorDialogFragment so the fragment
     * manager shows it.
     */
    @Override
    public void onGooglePlayServicesError(int connectionStatusCode) {
        Dialog dialog = GooglePlayServicesUtil.getErrorDialog(connectionStatusCode,
                this,
                0,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });

        if (dialog != null) {
            ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
            dialogFragment.setDialog(dialog);
            dialogFragment.show(getSupportFragmentManager(), "YrfreeCaptureActivity2");
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Uses the tap's raw coordinates within the touched view as the focus point.
            mCustomView.focus(e);
            return true;
        }
        /**
         * Coordinates are scaled to a 1280×720 reference. For example, a press at (540, 360) on a
         * 1080×720 view gives touchx 640 and touchy 360. Presses outside RECORDING are ignored.
         * The entry matches the button's, plus the touch position, and a circle is drawn at the
         * press once it is saved.
         */
        @Override
        public void onLongPress(MotionEvent e) {
            float y = e.getY();

            float x = e.getX();
            final float touchx, touchy;
            touchy = y/mCustomView.getHeight()*720;
            touchx = x/mCustomView.getWidth()*1280;
            if (mCapture.getState() == Capture2.CaptureState.RECORDING) {

                mCapture.takeSnapshot2(new Capture2.SnapShotCallback() {
                    @Override
                    public void snapshotComplete(String photoGUID, MetaData metaData) {
                        Location location = mLocationManager.getLocation();
                        if (location != null) {
                            String start = "00:" + mChronometer.getText().toString() + ".000";
                            String end = "00:" + mChronometer.getText().toString() + ".000";
                            String latitude = "\"latitude\":\"" +
                                    String.valueOf(location.getLatitude());
                            String longitude = "\",\"longitude\":\"" +
                                    String.valueOf(location.getLongitude());
                            String accuracy = "\",\"accuracy\":\"" +
                                    String.valueOf(location.getAccuracy());
                            String comment = "\"comment\":" +
                                    JSONObject.quote(metaData.getComments());
                            String created = "\"created\":\"" +
                                    GetUTCdatetimeAsString() + "\"";
                            mBookmarks += "{\"start\":\"" + start + "\",\"end\":\"" + end + "\"," +
                                    latitude + longitude + accuracy + "\"," + comment + "," +
                                    created + ",\"touchx\":\"" + touchx + "\",\"touchy\":\"" + touchy + "\",\"photoGUID\":\"" + photoGUID + "\",\"parentGUID\":\"" + mMetaData.getGUID() + "\" },";
                            mActivity.runOnUiThread(new Runnable() {
                                public void run() {
                                    if (metaData.getComments().length() > 1) {
                                        StaticPopups.showToastMessage("Bookmark saved with barcode", mContext, mThemePack, Toast.LENGTH_SHORT);
                                    } else
                                        StaticPopups.showToastMessage("Bookmark saved.", mContext, mThemePack, Toast.LENGTH_SHORT);
                                    mCustomView.drawCircle(e);
                                }
                            });
                        } else {
                            mActivity.runOnUiThread(new Runnable() {
                                public void run() {
                                    StaticPopups.showToastMessage("Location disabled. Please check device settings..", mContext, mThemePack, Toast.LENGTH_SHORT);

                                }
                            });
                        }
                    }
                });
            }

        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

    }

    /**
     * A transparent surface on top of the preview. Its paint draws green 20-pixel-wide circle
     * outlines. Its onTouchEvent always returns false, so touches fall through to the activity's
     * gesture handling.
     */
    private class CustomView extends SurfaceView {

        private final SurfaceHolder mHolder;
        private final Paint paint;

        public CustomView(CaptureActivity2 context) {
            super(context.mContext);
            setZOrderOnTop(true);
            mHolder = getHolder();
            mHolder.setFormat(PixelFormat.TRANSPARENT);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.GREEN);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(20);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getAction();
            switch (action){
                case (MotionEvent.ACTION_UP):
                    return false;
                default:
            }
            return false;
        }

        /**
         * Returns early while the surface is not valid. The canvas is cleared, one circle with
         * radius 150 × the theme scale is drawn, and a handler then clears it one second later.
         */
        public void drawCircle(MotionEvent e) {
            invalidate();
            if (!mHolder.getSurface().isValid()) {
                return;
            }
            Canvas canvas = mHolder.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                // Draw something AFTER clearing screen.
                canvas.drawColor(Color.TRANSPARENT);
                canvas.drawCircle(e.getX(), e.getY(), 150* mThemePack.mScale, paint);
                mHolder.unlockCanvasAndPost(canvas);

                // Created on the thread running drawCircle, which is the UI thread when called
                // from the long-press callback.
                Handler handler = new Handler();
                // Clears the drawn circle again
                Runnable runnable = new Runnable() {
                    public void run() {
                        Canvas canvas = mHolder.lockCanvas();
                        if (canvas != null) {
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            mHolder.unlockCanvasAndPost(canvas);
                        }
                    }
                };
                // Run above runnable after a one second delay
                handler.postDelayed(runnable, 1000);
            }

        }


        public void focus(MotionEvent e){
            mCapture.startFocus((int) e.getX(), (int) e.getY());
        }
    }

    /**
     * Static and nested, as a DialogFragment class must be, so the fragment manager can create it.
     * setDialog must be called before show, because onCreateDialog only returns the stored dialog.
     */
    public static class ErrorDialogFragment
            extends DialogFragment {

        private Dialog mDialog = null;

        public void setDialog(Dialog dialog) {
            mDialog = dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return mDialog;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
