/*
 * Runs a live video call for one claim, switching a full-screen video area between a local camera
 * preview and a WebRTC session whose client, room and connection fields are inherited from
 * Activity_WebRTCBase. launch packs seven strings into the intent, onCreate sets up audio, the
 * headset receiver, the connectivity watcher, the theme, the buttons and location tracking, and
 * then starts the preview. changeMode is the one switch between the two modes, and every lifecycle
 * method, button handler and callback reads the result through mCurrentMode. During a call,
 * overridden callbacks report peers, socket states and server status codes, and these drive the
 * indicators, the reconnect loop and the end of the call. Bookmark photos from the bookmark
 * button, a long press or changeTap are saved as JPEG files with metadata, a hash-based checksum
 * and a database row, and if any exist when the call ends the uploader runs instead of the
 * preview.
 */
package com.lanlara.b2c.SDK.WebRTC;

import android.animation.Animator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.location.Location;
import android.media.AudioManager;
import android.media.audiofx.AcousticEchoCanceler;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.android.volley.toolbox.Volley;
import com.lanlara.b2c.Capture.CaptureActivity.Capture;
import com.lanlara.b2c.Capture.CaptureActivity.CaptureProfile;
import com.lanlara.b2c.Capture.CaptureActivity.location.LocationItem;
import com.lanlara.b2c.Capture.CaptureActivity.location.LanlaRaLocationManager;
import com.lanlara.b2c.Capture.media.MetaData;
import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Fragments.Quest.Quest_Submission.Activity_Quest_Uploader;
import com.lanlara.b2c.R;
import com.lanlara.b2c.SDK.CameraPreview;
import com.lanlara.b2c.SDK.Util.Connection_Watcher;
import com.lanlara.b2c.SDK.Util.EvidentialValidation;
import com.lanlara.b2c.Security.FileToMD5;
import com.lanlara.b2c.Security.Sha1Hash;
import com.lanlara.b2c.Theme.ThemePack;
import com.lanlara.b2c.Widgets.Debug_ViewLogger;
import com.lanlara.b2c.Widgets.SVGButton;
import com.lanlara.b2c.Widgets.StaticPopups;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.webrtc.MediaStream;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.voiceengine.WebRtcAudioUtils;

/**
 * Fields such as mWebRTC_Client, mRoomID, mClaimRef, mStreamID, mLocationTracker, mBusy,
 * mIsReconnecting, mReconnectCount and localSFR are not declared here, so they are inherited,
 * together with connect, createRoomAndConnect, stop, sendLocation and sendBookmark.
 */
public class Activity_WebRTC extends Activity_WebRTCBase {

    /**
     * The activity is always in one of these two modes after onCreate succeeds. Lifecycle methods,
     * buttons and call callbacks branch on the current value, and only onCreate and changeMode
     * assign it.
     */
    public enum CURRENT_MODE {
        MODE_CAMERA_PREVIEW, MODE_WEBRTC
    }

    /**
     * Needs at least seven entries, in this order: claim ref, user name, password, host, socket
     * host, TURN server and author. With fewer entries it returns without starting anything. The
     * theme pack is stored in the static field before that check, so it is kept even on the early
     * return. onCreate reads these extras back through getIntentInfo.
     */
    public static void launch(Activity activity, ThemePack themePack, String[] customArgs) {
        mThemePack = themePack;

        if (customArgs.length < 7)
            return;

        Intent intent = new Intent(activity, Activity_WebRTC.class);
        intent.putExtra(INTENT_CLAIMREF, customArgs[0]);
        intent.putExtra(INTENT_USERNAME, customArgs[1]);
        intent.putExtra(INTENT_PASSWORD, customArgs[2]);
        intent.putExtra(INTENT_HOST, customArgs[3]);
        intent.putExtra(INTENT_HOST_SOCKET, customArgs[4]);
        intent.putExtra(INTENT_TURNSERVER, customArgs[5]);
        intent.putExtra(INTENT_AUTHOR, customArgs[6]);

        ActivityCompat.startActivity(activity, intent, null);
    }


    /**
     * Passed as the first argument to both connect and createRoomAndConnect each time startWebRTC
     * runs.
     */
    private final static int MAX_PEERS = 20;

    private static final String CAMERA_REQUEST_HEIGHT = "720";
    private static final String CAMERA_REQUEST_WIDTH = "1280";

    static final String DATEFORMAT = "ddMMyyyy_HHmmss";

    // Controls
    private SVGButton mSVGStartWebRTC, mSVGFlipCamera, mSVGFlashButton;
    private TextView mBusySpinnerLabel, mLocationTextView;
    private FrameLayout vVidLayout;
    private View mBusyLayout;

    private CameraPreview mCamPreview;
    private Chronometer mChronometer;

    private ProgressBar mBusySpinner;

    /**
     * Last known torch state. It is carried into each new CameraPreview and into connect, so the
     * flash setting survives switching between preview and call.
     */
    private boolean mFlashActive;

    /**
     * Remote renderers keyed by session id. changeMode replaces the list at each call start,
     * addRemotePeer appends to it and removeRemotePeer drops the first entry whose id matches.
     */
    private ArrayList<Pair<String, SurfaceViewRenderer>> mSVRList;


    // Headset
    private int mHeadsetState = 0;

    /**
     * Null until the end of onCreate sets MODE_CAMERA_PREVIEW. After that it changes only inside
     * changeMode.
     */
    private CURRENT_MODE mCurrentMode;
    TextView content;

    private Animation mFlashingAnimation, mFlashingLiveCircleAnimation;


    /**
     * Metadata for the whole call. changeMode gives it a new GUID at each call start, bookmark
     * rows reference that GUID as bookmark_parent_guid, and liveRecordingComplete uses it as the
     * recording's media_upload_id, which is how the photos are linked to the video.
     */
    private MetaData mMetaData = new MetaData(this);

    private TextView mTopLabelTextView, mStatusTextView;
    private ImageView mBookmarkButton, mRecordingCircle;

    /**
     * Static, and set to 1 in onCreate. Each bookmark path writes its database row only while
     * mParentID is at least 0.
     */
    private static int mParentID, mParentType;

    /**
     * Paused in onPause and resumed in onResume, so connectivity callbacks follow the activity's
     * foreground state.
     */
    private Connection_Watcher mConnectionWatcher;

    /**
     * Left margin in pixels for the next remote renderer. It starts at 30, grows by 330 for each
     * added peer, shrinks by 330 for each removed peer, and is reset to 30 whenever the call views
     * are rebuilt.
     */
    private int mMarginLeft;
    AudioManager audioManager;
    /**
     * Guards addRemotePeer so a second peer, or a peer coming back after a reconnect, does not
     * restart the call timer. Cleared when the call ends or recording stops.
     */
    boolean isChronometerRunning = false;

    private static final boolean ENABLE_NOISE_SUPPRESSION = false;
    private static final boolean ENABLE_ECHO_CANCELLATION = true;
    private static final boolean ENABLE_AUTOMATIC_GAIN = false;
    /**
     * Registered in onCreate and unregistered in onDestroy. The registration has to stay paired
     * for the activity's lifetime.
     */
    private MusicIntentReceiver myReceiver;
    GestureDetector gestureDetector;
    /**
     * Cleared at each call start and set by every bookmark path. When the call ends it decides
     * whether the uploader is launched or the preview restarts.
     */
    private boolean hasBookmarks;
    private RelativeLayout textViewLayout;
    private Debug_ViewLogger mLogger;
    private RelativeLayout mMessageView;

    /**
     * Transparent overlay drawn above the video, used to flash a circle where a bookmark was
     * taken.
     */
    private CustomView mCustomView;

    /**
     * Set first thing in onPause and cleared in onResume. STATE_SOCKET_CLOSED checks it so that a
     * socket closed while the activity is in the background does not start the reconnect loop.
     */
    private boolean _activityIsPaused;


    /*Activity Lifecycle*/

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole activity, in both preview and call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // requestWindowFeature must run before any content view is set, and setContentView comes
        // later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mContext = this;
        mActivity = this;
        // Replaces the instance created at field initialisation with one built now that the
        // activity is created, then restores its saved values from shared preferences.
        mMetaData = new MetaData(this);
        mMetaData.loadFromSharedPreferences(this);

        // With these values, the mParentID >= 0 checks in the bookmark paths pass, and each
        // bookmark and recording row is stored with parent id and type 1.
        mParentID = 1;
        mParentType = 1;
        gestureDetector = new GestureDetector(this, new GestureListener());
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // Communication mode routes audio as a voice call. The speaker is switched on or off
        // separately by changeMode and setSpeaker.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        myReceiver = new MusicIntentReceiver();
        // ACTION_HEADSET_PLUG is a sticky broadcast, so registering here delivers the current plug
        // state at once and setSpeaker runs before any call starts.
        registerReceiver(myReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        // Checks whether a hardware echo canceler is supported on the device.
        if (AcousticEchoCanceler.isAvailable()) {
            // When the platform reports an echo canceler, the WebRTC audio layer's flag for its
            // own software canceler is set instead.
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
            WebRtcAudioUtils.useWebRtcBasedAcousticEchoCanceler();
        }

        // getIntentInfo reads the launch extras. When it returns false the activity finishes and
        // none of the views, watchers or trackers below are created.
        if (!getIntentInfo()) {
            finish();
        } else {
            // Both callbacks may arrive off the UI thread, so the toasts are posted. Losing the
            // connection also ends an active call through changeMode, and a regained connection
            // only notifies the user.
            mConnectionWatcher = new Connection_Watcher(new Connection_Watcher.Connection_Change_Listener() {
                @Override
                public void connectionLost() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            StaticPopups.showToastMessage("Internet Connection Lost", mContext, mThemePack, Toast.LENGTH_LONG);
                        }
                    });
                    if (mCurrentMode == CURRENT_MODE.MODE_WEBRTC) {
                        changeMode();
                    }
                }

                @Override
                public void connected() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            StaticPopups.showToastMessage("Internet Connected", mContext, mThemePack, Toast.LENGTH_LONG);
                        }
                    });
                }
            });

            // Must come before any findViewById below, which search this layout.
            setContentView(R.layout.activity_webrtc);

            // Reached when launch was never used, so the static theme is still null. The scale is
            // the longer screen side divided by 1280; for example, 1920x1080 gives 1920 / 1280 =
            // 1.5. A screen wider than it is tall is treated as a tablet.
            if (mThemePack == null) {

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                boolean isTablet = false;
                int width = displayMetrics.widthPixels;

                if (width > displayMetrics.heightPixels) {
                    isTablet = true;
                    width = displayMetrics.widthPixels;
                } else {
                    width = displayMetrics.heightPixels;
                }

                int[] colours = new int[]{0xBB243C86, 0x33243C86, 0x21243C86, 0xDD243C86};

                // Let's go ahead and set the themepack to some defaults -
                mThemePack = new ThemePack(isTablet, R.drawable.company_logo_main, width / 1280.0f, "svg_button_greenball_rb.svg", colours, null, null);
            }

            mBusyLayout = findViewById(R.id.busyLayout);
            // The busy popup layout is given at least the theme's minimum view width.
            mBusyLayout.setMinimumWidth(mThemePack.mMinViewWidth);

            mBusySpinner = (ProgressBar) findViewById(R.id.busySpinner);
            mBusySpinnerLabel = (TextView) findViewById(R.id.busySpinnerLabel);

            mStatusTextView = (TextView) findViewById(R.id.status_text);
            mLocationTextView = (TextView) findViewById(R.id.locationTextView);
            mMessageView = (RelativeLayout) findViewById(R.id.messageTextView);
            // Square spinner of 100 pixels times the scale, for example 150 x 150 at scale 1.5.
            mBusySpinner.setLayoutParams(new LinearLayout.LayoutParams((int) (100 * mThemePack.mScale), (int) (100 * mThemePack.mScale)));

            mBusySpinnerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeLarge);
            if (mThemePack.mTypeFace != null) {
                mBusySpinnerLabel.setTypeface(mThemePack.mTypeFace);
            }
            mBusySpinnerLabel.setSingleLine(false);

            // The first animation pulses the start button during a call; the second blinks the red
            // recording dot.
            mFlashingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.flashy_button);

            mFlashingLiveCircleAnimation = AnimationUtils.loadAnimation(mContext, R.anim.quick_flash);
            vVidLayout = (FrameLayout) findViewById(R.id.videoLayout);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Full screen size in pixels. Its width is passed to each new CameraPreview.
            mVideoPointFullScreen = new Point(dm.widthPixels, dm.heightPixels);

            // Request queue kept for the network sends made during a call.
            mVolleyQueue = Volley.newRequestQueue(mContext);

            // Once the location service connects, each fix goes to the call server through
            // sendLocation and its accuracy is shown on screen. The tracker is started here,
            // started again when a call begins, and stopped in onStop and at call end.
            mLocationTracker = new LanlaRaLocationManager(this, new LanlaRaLocationManager.LocationManagerListener() {
                @Override
                public void onConnected() {
                    // Once connected, start location tracking and register a new Location Change Listener

                    mLocationTracker.startRecordingLocations(new LanlaRaLocationManager.LocationChangedListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            sendLocation(location);
                            mLocationTextView.setText("GPS: ± " + location.getAccuracy() + " metres");
                        }
                    });
                }

                @Override
                public void onGooglePlayServicesError(int i) {
                }
            }, 10.0, 0.0);
            mLocationTracker.start();

            // The preview and the first call start with the camera-facing flag cleared and the
            // flash off.
            mCamForwards = false;
            mFlashActive = false;
            // Every round button uses 160 pixels times the scale, for example 240 pixels at scale
            // 1.5.
            int btnSize = (int) (160 * mThemePack.mScale);

            mSVGStartWebRTC = new SVGButton(mContext, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_UNSPECIFIED, btnSize, "svg_inner_liveclipper.svg", 0);

            mSVGStartWebRTC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // mBusy is set while a call is being set up and cleared when recording starts
                    // or the call ends, so taps during setup are ignored.
                    if (mBusy)
                        return;

                    mThemePack.animateButtonView(v);

                    changeMode();
                }
            });
            mSVGFlipCamera = new SVGButton(mContext, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_UNSPECIFIED, btnSize, "svg_inner_reversecam.svg", 0);
            mSVGFlipCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // In preview, CameraPreview switches camera and reports the new facing, which
                    // later previews and calls reuse. In a call the WebRTC local camera is
                    // switched instead, and the call metadata's start time is reset and saved.
                    switch (mCurrentMode) {
                        case MODE_CAMERA_PREVIEW:
                            mThemePack.animateButtonView(v);

                            if (mCamPreview != null)
                                mCamForwards = mCamPreview.switchCameras();
                            break;
                        case MODE_WEBRTC:
                            switchWebRTCLocalCam();

                            mMetaData.setStartTime(new Date());
                            mMetaData.save();
                            break;
                    }
                }
            });

            mSVGFlashButton = new SVGButton(mContext, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_UNSPECIFIED, btnSize, "svg_inner_flash.svg", 0);
            mSVGFlashButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (mCurrentMode) {
                        case MODE_CAMERA_PREVIEW:
                            // In preview the flash state comes from the value that toggleFlash
                            // returns.
                            mFlashActive = mCamPreview.toggleFlash();
                            break;
                        case MODE_WEBRTC:

                            mThemePack.animateButtonView(v);

                            if (mWebRTC_Client != null) {
                                // The client only toggles, so its state is read back afterwards to
                                // keep mFlashActive in step.
                                mWebRTC_Client.toggleFlash();

                                if (mWebRTC_Client.isFlashActive()) {
                                    mFlashActive = true;
                                } else {
                                    mFlashActive = false;
                                }
                            }
                            break;
                    }

                    // The button's outer image follows the resulting state in either mode.
                    if (mFlashActive)
                        mSVGFlashButton.changeOuterAsset("svg_button_flashon.svg");
                    else
                        mSVGFlashButton.changeOuterAsset("svg_inner_flash.svg");
                }
            });


            ((FrameLayout) findViewById(R.id.flashHolder)).addView(mSVGFlashButton);

            ((FrameLayout) findViewById(R.id.startHolder)).addView(mSVGStartWebRTC);

            ((FrameLayout) findViewById(R.id.flipHolder)).addView(mSVGFlipCamera);

            // The red dot is added to its own frame at 24 pixels times the scale and stays
            // invisible until a remote peer appears.
            FrameLayout vRCHolder = (FrameLayout) findViewById(R.id.recording_circle_frame);

            mRecordingCircle = new ImageView(mContext);
            mRecordingCircle.setVisibility(View.INVISIBLE);
            mRecordingCircle.setImageResource(R.drawable.recording_circle);

            // Same view as the one found earlier. It is styled here and stays hidden until a call
            // reports recording or reconnecting.
            mStatusTextView = (TextView) findViewById(R.id.status_text);
            mStatusTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeLarge);
            if (mThemePack.mTypeFace != null) {
                mStatusTextView.setTypeface(mThemePack.mTypeFace, Typeface.BOLD);
            }
            mStatusTextView.setTextColor(mThemePack.mTextColourLight);
            mStatusTextView.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);

            mRecordingCircle.setLayoutParams(new RelativeLayout.LayoutParams((int) (24 * mThemePack.mScale), (int) (24 * mThemePack.mScale)));

            vRCHolder.addView(mRecordingCircle);

            mTopLabelTextView = (TextView) findViewById(R.id.top_label);
            // Single line capped at 500 pixels times the scale; longer claim labels are cut off
            // with an ellipsis.
            mTopLabelTextView.setMaxWidth((int) (500 * mThemePack.mScale));
            mTopLabelTextView.setSingleLine(true);
            mTopLabelTextView.setEllipsize(TextUtils.TruncateAt.END);

            mChronometer = (Chronometer) findViewById(R.id.time_chronometer);
            mChronometer.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeLarge);
            if (mThemePack.mTypeFace != null) {
                mChronometer.setTypeface(mThemePack.mTypeFace, Typeface.BOLD);
            }
            mChronometer.setTextColor(Color.WHITE);
            mChronometer.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);

            mTopLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeLarge);
            if (mThemePack.mTypeFace != null) {
                mTopLabelTextView.setTypeface(mThemePack.mTypeFace, Typeface.BOLD);
            }

            mTopLabelTextView.setTextColor(Color.WHITE);
            mTopLabelTextView.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);

            // Shows the localised case prefix followed directly by the claim reference, with no
            // separator added.
            mTopLabelTextView.setText(String.format(Locale.getDefault(), "%s%s", getString(R.string.case_colon), mClaimRef));

            mBookmarkButton = (ImageView) findViewById(R.id.bookmarkButton);

            // A square of 100 pixels times the scale at the bottom left. It is shown when
            // recording starts and hidden again in cleanUpWebRTC.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (100 * mThemePack.mScale), (int) (100 * mThemePack.mScale));
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            mBookmarkButton.setLayoutParams(lp);

            // Bookmark without a touch point. The photo comes from the live call client, and
            // everything else runs in the picture callback: metadata, database row, JPEG file,
            // checksum, validation keys and then the bookmark send with empty coordinates.
            mBookmarkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    final MetaData bookmarkMetaData = new MetaData(mContext);
                    // Take Picture of current video
                    mWebRTC_Client.takePhoto(new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {

                            hasBookmarks = true;
                            // Take Bitmap of returned data
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Decodes the camera's JPEG bytes into a full-colour bitmap, which is
                            // written out again at quality 90 below.
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length, options);

                            // Now, get image and save to SD card!
                            CaptureProfile captureProfile = CaptureProfile.getCaptureProfile(Capture.CaptureQuality.MEDIUM, Capture.CaptureMode.MOVIE_FILE);
                            // A fresh GUID per photo. It becomes the row's media_upload_id and is
                            // sent with the bookmark.
                            bookmarkMetaData.generateNewGUID();
                            bookmarkMetaData.setCaseNumber(mClaimRef);
                            bookmarkMetaData.setLocationItem(new LocationItem(mLocationTracker.getLocation()));
                            bookmarkMetaData.setCaptureProfile(mContext, captureProfile);
                            bookmarkMetaData.setStartTime(MetaData.GetUTCdatetimeAsDate());
                            bookmarkMetaData.setExportMedia("false");
                            bookmarkMetaData.setIsBookmarkImage(true);
                            // The photo's parent is the current stream id, while the database row
                            // below links it to the call metadata GUID.
                            bookmarkMetaData.setParentGUID(mStreamID);
                            bookmarkMetaData.save();

                            String filename = bookmarkMetaData.getPhotoFilename();

                            // The media row is written before the JPEG file, as type 0 and marked
                            // as a bookmark and as selected for upload.
                            if (mParentID >= 0) {

                                Db_Connector db = new Db_Connector(mContext);
                                ContentValues _mediaObj = new ContentValues();
                                _mediaObj.put("quest_id", -1);
                                _mediaObj.put("media_description", bookmarkMetaData.getStartTimeDisplayAsString());
                                _mediaObj.put("media_title", "Photo");
                                _mediaObj.put("claim_ref", mClaimRef);
                                _mediaObj.put("media_type", 0);
                                _mediaObj.put("media_upload_id", bookmarkMetaData.getGUID());
                                _mediaObj.put("media_parent_id", mParentID);
                                _mediaObj.put("media_filename", bookmarkMetaData.getPhotoFilename());
                                _mediaObj.put("upload_selected", 1);
                                _mediaObj.put("media_parent_type", mParentType);
                                _mediaObj.put("is_media_bookmark", 1);
                                // Matches the media_upload_id that liveRecordingComplete writes
                                // for the call video, which links this photo to that recording.
                                _mediaObj.put("bookmark_parent_guid", mMetaData.getGUID());
                                db.open();
                                db.insertNewMedia(_mediaObj);
                                db.close();
                            }

                            try {
                                // Saved to the path the metadata chose, as JPEG at quality 90. The
                                // checksum below is computed from these written bytes.
                                FileOutputStream out = new FileOutputStream(filename);

                                image.compress(Bitmap.CompressFormat.JPEG, 90, out);

                                out.close();

                                // Store md5 hashString for checksums
                                String fileToMD5String = FileToMD5.fileToMD5(filename);

                                fileToMD5String = fileToMD5String.toLowerCase();  // Lowercase AND appended w/secret key
                                String secretKey = "CHECKSUM_SALT_PLACEHOLDER";
                                fileToMD5String += secretKey;

                                // The stored checksum is the SHA-1 of the lowercased MD5 text with
                                // the fixed string appended, so any check must repeat the same
                                // steps in this order.
                                String sha1hashString = Sha1Hash.sha1Hash(fileToMD5String);
                                bookmarkMetaData.setCheckSum(sha1hashString);
                                bookmarkMetaData.save();

                                EvidentialValidation evidentialValidation = new EvidentialValidation(mContext);
                                // Runs after the checksum has been saved into the metadata, so the
                                // keys are created from the final details.
                                evidentialValidation.createValidationKeysAndStoreInKeychainForMetaDetails(bookmarkMetaData);

                                // The button animates only after the file and checksum steps
                                // succeed; an exception skips it.
                                mThemePack.animateButtonView(v);

                                if (mLocationTracker != null && mLocationTracker.locationAvailable()) {

                                    // The timer text gets an hour field and milliseconds added;
                                    // for example, a display of 03:27 is sent as 00:03:27.000.
                                    String durnStr = "00:" + mChronometer.getText().toString() + ".000";
                                    // Empty x and y strings are sent because this bookmark has no
                                    // touch point.
                                    sendBookmark(mLocationTracker.getLocation(), durnStr, bookmarkMetaData.getGUID(), "", "");
                                } else
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            StaticPopups.showToastMessage("Location disabled. Please check device settings..", mContext, mThemePack, Toast.LENGTH_LONG);
                                        }
                                    });


                            } catch (Exception e) {
                            }
                        }
                    });
                }
            });

            // The colour has zero alpha, so the overlay background is fully transparent and only
            // the drawn circles show.
            mCustomView = new CustomView(this);
            mCustomView.setBackgroundColor(0x00FF0000);
            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mCustomView.setLayoutParams(fl);

            ((FrameLayout) findViewById(R.id.customView)).addView(mCustomView);

            // Start camera preview
            mCurrentMode = CURRENT_MODE.MODE_CAMERA_PREVIEW;
            // Puts a new CameraPreview in the video area and resets the start button to its idle
            // look.
            startCameraPreview();
        }

        // Looked up after the branch. For one package the idle prompt is replaced with wording
        // about a repair handler.
        textViewLayout = (RelativeLayout) findViewById(R.id.textView);
        content = (TextView) findViewById(R.id.contentTextView);

        if (getPackageName().equals("com.lanlara.b2c.southlakes"))
            content.setText("Tap Live to contact your repair handler and start the call");

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }

    /**
     * Undoes the receiver registration from onCreate. If the activity ends during a call, the
     * client is released and the room cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
        if (mCurrentMode == CURRENT_MODE.MODE_WEBRTC)
            cleanUpWebRTC();
    }

    @Override
    public void onPause() {
        // Set before anything is torn down, so a socket close reported during this teardown is not
        // turned into a reconnect.
        _activityIsPaused = true;

        if (mConnectionWatcher != null)
            mConnectionWatcher.pause(mContext);

        switch (mCurrentMode) {
            case MODE_CAMERA_PREVIEW:
                if (mCamPreview != null)
                    mCamPreview.pause();
                break;
            case MODE_WEBRTC:
                // The client is released but the mode stays MODE_WEBRTC, so onResume knows to
                // rebuild the call.
                mMarginLeft = 30;
                if (mWebRTC_Client != null) {
                    mWebRTC_Client.cleanUp();
                    mWebRTC_Client = null;
                }
                break;
            default:
                break;
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        // The watcher resumes before the activity does, matching the pause order in onPause.
        _activityIsPaused = false;
        if (mConnectionWatcher != null)
            mConnectionWatcher.resume(mContext);
        super.onResume();

        // Preview mode gets a new camera preview. Call mode gets a fresh local renderer and a new
        // connection, and because onPause left mRoomID set, startWebRTC joins the same room
        // instead of creating one.
        if (mCurrentMode == CURRENT_MODE.MODE_CAMERA_PREVIEW)
            startCameraPreview();
        else if (mCurrentMode == CURRENT_MODE.MODE_WEBRTC) {
            mMarginLeft = 30;
            vVidLayout.removeAllViews();
            addWebRTCStreamViews();
            startWebRTC();
        }
    }

    @Override
    public void onBackPressed() {
        // In preview, the camera is released before leaving. During a call, Back only ends the
        // call through the user-stopped state and keeps the activity open.
        switch (mCurrentMode) {
            case MODE_CAMERA_PREVIEW:

                if (mCamPreview != null) {
                    mCamPreview.pause();
                    mCamPreview = null;
                }

                super.onBackPressed();
                finish();
                break;
            case MODE_WEBRTC:
                processNewState(WEBRTC_STATE.STATE_USER_STOPPED);
                break;
        }
    }

    @Override
    protected void onStop() {
        // Location updates stop whenever the activity is no longer visible; changeMode starts them
        // again for the next call.
        if (mLocationTracker != null)
            mLocationTracker.stop();

        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches with more than one pointer go to the call client during a call. Every event also
        // goes to the gesture detector, which detects the long-press bookmark.
        if (mCurrentMode == CURRENT_MODE.MODE_WEBRTC) {
            if (mWebRTC_Client != null)
                if (event.getPointerCount() > 1)
                    mWebRTC_Client.handleTouch(event);

        }
        return gestureDetector.onTouchEvent(event);
    }

    /*WebRTC*/

    private void changeMode() {
        // Toggles between preview and call. Entering a call: speaker on unless a wired headset is
        // in, busy state, preview paused, location on, new call GUID, fresh renderer list,
        // connection started. Leaving: timer and indicators reset, location off, busy and
        // reconnect flags cleared, speaker off, client and room released, then the uploader or the
        // preview.
        TextView liveTextView = (TextView) findViewById(R.id.liveTextView);
        TextView topLabel = (TextView) findViewById(R.id.titleTextView);
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        switch (mCurrentMode) {
            case MODE_CAMERA_PREVIEW:

                mCurrentMode = CURRENT_MODE.MODE_WEBRTC;
                // The speaker is forced on only when no wired headset is plugged in; otherwise the
                // audio stays on the headset.
                if (!audioManager.isWiredHeadsetOn()) {
                    audioManager.setSpeakerphoneOn(true);
                }
                mBusy = true;
                mBusySpinnerLabel.setTextColor(mThemePack.mTextColourLight);
                mBusySpinnerLabel.setText(R.string.please_wait_securing_call);

                mBusySpinner.setVisibility(View.VISIBLE);

                if (mCamPreview != null)
                    mCamPreview.pause();

                if (mLocationTracker != null)
                    mLocationTracker.start();

                showGeneralPopup(true);

                // The start time is set and a new GUID made before the first save. That GUID then
                // identifies this call's recording and every bookmark taken during it.
                mMetaData.setStartTime(new Date());
                mMetaData.generateNewGUID();
                mMetaData.save();

                mMarginLeft = 30;
                mSVRList = new ArrayList<Pair<String, SurfaceViewRenderer>>();
                topLabel.setText("Waiting For Agent");
                content.setText("Your agent will join you shortly and the live call will begin. Tap stop at any time to end the call");

                // For two package names the waiting text names a different kind of contact.
                if (getPackageName().equals("com.lanlara.b2c.southlakes")) {
                    topLabel.setText("Waiting For Handler");
                    content.setText("Your Handler will join you shortly and the live call will begin. Tap stop at any time to end the call");
                } else if (getPackageName().equals("com.lanlara.b2c.nfumrms")) {
                    topLabel.setText("Waiting For Consultant");
                    content.setText("Your Consultant will join you shortly and the live call will begin. Tap stop at any time to end the call");
                }
                mMessageView.setVisibility(View.VISIBLE);
                hasBookmarks = false;
                // The local renderer goes in at index 0, so it is drawn beneath the remote
                // renderers added later. startWebRTC runs only after it exists.
                vVidLayout.removeAllViews();
                addWebRTCStreamViews();
                startWebRTC();
                liveTextView.setText(R.string.stop);
                break;
            case MODE_WEBRTC:
                showLiveFlashingRedDot(false);
                showGeneralPopup(false);

                // The base is reset before stopping, so the timer shows zero ready for the next
                // call.
                mChronometer.setBase(SystemClock.elapsedRealtime());
                mChronometer.stop();
                isChronometerRunning = false;
                mStatusTextView.setVisibility(View.INVISIBLE);
                mBusySpinner.setVisibility(View.GONE);
                showLiveFlashingRedDot(false);

                mSVGStartWebRTC.clearAnimation();
                if (mLocationTracker != null)
                    mLocationTracker.stop();

                mCurrentMode = CURRENT_MODE.MODE_CAMERA_PREVIEW;
                mBusy = false;
                // A reconnect under way ends with the call.
                mIsReconnecting = false;

                audioManager.setSpeakerphoneOn(false);

                // cleanUpWebRTC also clears mRoomID, so the next call creates a new room.
                cleanUpWebRTC();

                // When bookmarks were taken, the preview is not started here. Because the mode is
                // already preview, onResume starts it once this activity is resumed again.
                if (hasBookmarks) {
                    uploadBookmarks();
                } else {
                    startCameraPreview();
                }
                topLabel.setText("Start Your Live Call");
                // For one package name the idle prompt names a repair handler instead of an agent.
                content.setText("Tap Live to contact your agent and start the call");

                if (getPackageName().equals("com.lanlara.b2c.southlakes")) {
                    content.setText("Tap Live to contact your repair handler and start the call");
                }
                mMessageView.setVisibility(View.VISIBLE);

                liveTextView.setText(R.string.live);
                break;
        }
    }

    /**
     * Public with a View argument, so it can serve as a layout click handler. Children are removed
     * from the last index down, so each removal leaves the indices still to be visited unchanged,
     * and only the local renderer is kept before connecting again.
     */
    public void startButtonPressed(View v) {

        // Remove the views that aren't the local video!
        for (int n = vVidLayout.getChildCount() - 1; n >= 0; n--) {
            View childView = vVidLayout.getChildAt(n);

            if (childView != localSFR)
                vVidLayout.removeView(childView);
        }

        startWebRTC();
    }

    private void uploadBookmarks() {

        // Launches the uploader for this claim. Each reported state is shown as a toast, and when
        // its close is clicked the idle prompts are restored.
        Activity_Quest_Uploader.launch(mContext, mClaimRef, mThemePack, new Activity_Quest_Uploader.Uploader_CallBack() {
            @Override
            public void uploadStateChanged(Activity_Quest_Uploader.UPLOADER_STATES state) {
                switch (state) {
                    case STATE_NETWORK_ERROR:
                        StaticPopups.showToastMessage("Network Error. Please check connection.", mContext, mThemePack, Toast.LENGTH_LONG);
                        break;
                    case STATE_SUBMISSION_FAILED:
                        StaticPopups.showToastMessage("Submission Failed.", mContext, mThemePack, Toast.LENGTH_LONG);
                        break;
                    case STATE_MEDIA_ITEM_FAIL:
                        StaticPopups.showToastMessage("Failed to upload media. Please check connection.", mContext, mThemePack, Toast.LENGTH_LONG);
                        break;
                    case STATE_USER_STOP_REQUEST:
                        StaticPopups.showToastMessage("Upload cancelled.", mContext, mThemePack, Toast.LENGTH_LONG);
                        break;
                    case STATE_COMPLETE:
                        StaticPopups.showToastMessage("Questionnaire Submission Complete.", mContext, mThemePack, Toast.LENGTH_LONG);
                        break;
                    // This branch looks up its own views and does not start the camera preview.
                    case STATE_COMPLETE_CLOSE_CLICKED:

                        TextView topLabel = (TextView) findViewById(R.id.titleTextView);
                        TextView content = (TextView) findViewById(R.id.contentTextView);
                        topLabel.setText("Start Your Live Call");
                        content.setText("Tap Live to contact your agent and start the call");

                        if (getPackageName().equals("com.lanlara.b2c.southlakes")) {
                            content.setText("Tap Live to contact your repair handler and start the call");
                        }
                        mMessageView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Posted to the UI thread because callers include socket and server callbacks. Showing fades
     * in over 500 ms after a 500 ms delay; hiding fades out over 750 ms and then sets the view
     * GONE.
     */
    private void showGeneralPopup(final boolean bShow) {
        runOnUiThread(new Runnable() {
            public void run() {

                if (bShow) {
                    // Both directions first set a fixed starting alpha. alphaBy then replaces the
                    // alpha target queued just before it, and starting from the alpha just set
                    // both end at the same value, for example 0 + 1 = 1 when showing.
                    mBusyLayout.setAlpha(0f);
                    mBusyLayout.setVisibility(View.VISIBLE);
                    // The listener a hide left on the animator would set the view GONE when that
                    // hide is cancelled here or this fade-in ends, so it goes first.
                    mBusyLayout.animate()
                            .setListener(null)
                            .setStartDelay(500)
                            .setDuration(500)
                            .alpha(1f)
                            .alphaBy(1f)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                } else {
                    // The hide always starts from fully opaque, even if a fade-in was still
                    // running.
                    mBusyLayout.setAlpha(1f);
                    mBusyLayout.animate()
                            .setDuration(750)
                            .alpha(0f)
                            .alphaBy(-1f)
                            .setInterpolator(new DecelerateInterpolator())
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    // Once faded out, the layout no longer takes space. A
                                    // cancelled hide does nothing here, so the view stays visible.
                                    mBusyLayout.setVisibility(View.GONE);
                                    mBusyLayout.clearAnimation();
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {
                                }
                            }).start();
                }

            }

        });
    }

    /**
     * Runs on the UI thread. The first video track, if the stream has one, is drawn into a new
     * renderer 100 dp square, placed 100 pixels down at the current left margin. On a density-3
     * screen 100 dp is 300 pixels, so the 330-pixel step leaves a 30-pixel gap, and the first
     * three peers sit at 30, 360 and 690.
     */
    @Override
    public void addRemotePeer(final MediaStream stream, final String sessionId) {

        runOnUiThread(new Runnable() {
            public void run() {
                SurfaceViewRenderer svRemote = createSurfaceViewRenderer();

                if (stream.videoTracks.size() > 0) {
                    stream.videoTracks.get(0).addSink(svRemote);
                }

                int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        100, getResources().getDisplayMetrics());

                int pixelWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        100, getResources().getDisplayMetrics());

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(pixelWidth, pixels);
                params.setMargins(mMarginLeft, 100, 0, 0);
                mMarginLeft += 330;
                Pair<String, SurfaceViewRenderer> pSVR = new Pair<String, SurfaceViewRenderer>(sessionId, svRemote);
                mSVRList.add(pSVR);
                vVidLayout.addView(svRemote, params);


                // The local renderer is shown once a peer appears.
                if (localSFR != null) {
                    localSFR.setVisibility(View.VISIBLE);
                }


                showLiveFlashingRedDot(true);

                mMessageView.setVisibility(View.INVISIBLE);

                // While a reconnect is pending the status reads as reconnecting; otherwise it
                // shows recording in red.
                if (mIsReconnecting) {
                    mStatusTextView.setVisibility(View.VISIBLE);
                    mStatusTextView.setTextColor(Color.WHITE);
                    mStatusTextView.setText("Reconnecting...");
                } else {
                    mStatusTextView.setVisibility(View.VISIBLE);
                    mStatusTextView.setTextColor(Color.RED);
                    mStatusTextView.setText("Recording");
                }
                // The timer starts from zero only for the first peer of a call.
                if (!isChronometerRunning) {
                    mChronometer.setBase(SystemClock.elapsedRealtime());
                    mChronometer.start();
                    isChronometerRunning = true;
                }
            }
        });
    }

    @Override
    public void changeTap(final double x, final double y) {

        if (mCurrentMode == CURRENT_MODE.MODE_WEBRTC) {
            Log.i("LONG PRESS", "LONG PRESS");

            // Set before the photo is taken, so the uploader runs at call end even if saving the
            // photo fails.
            hasBookmarks = true;

            final MetaData bookmarkMetaData = new MetaData(mContext);
            // Take Picture of current video
            mWebRTC_Client.takePhoto(new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {

                    // Take Bitmap of returned data
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length, options);

                    CaptureProfile captureProfile = CaptureProfile.getCaptureProfile(Capture.CaptureQuality.MEDIUM, Capture.CaptureMode.MOVIE_FILE);
                    bookmarkMetaData.generateNewGUID();
                    bookmarkMetaData.setCaseNumber(mClaimRef);
                    bookmarkMetaData.setLocationItem(new LocationItem(mLocationTracker.getLocation()));
                    bookmarkMetaData.setCaptureProfile(mContext, captureProfile);
                    bookmarkMetaData.setStartTime(MetaData.GetUTCdatetimeAsDate());
                    bookmarkMetaData.setExportMedia("false");
                    bookmarkMetaData.setIsBookmarkImage(true);
                    bookmarkMetaData.setParentGUID(mStreamID);
                    bookmarkMetaData.save();

                    String filename = bookmarkMetaData.getPhotoFilename();

                    if (mParentID >= 0) {

                        Db_Connector db = new Db_Connector(mContext);
                        ContentValues _mediaObj = new ContentValues();
                        _mediaObj.put("quest_id", -1);
                        _mediaObj.put("media_description", bookmarkMetaData.getStartTimeDisplayAsString());
                        _mediaObj.put("media_title", "Photo");
                        _mediaObj.put("claim_ref", mClaimRef);
                        _mediaObj.put("media_type", 0);
                        _mediaObj.put("media_upload_id", bookmarkMetaData.getGUID());
                        _mediaObj.put("media_parent_id", mParentID);
                        _mediaObj.put("media_filename", bookmarkMetaData.getPhotoFilename());
                        _mediaObj.put("upload_selected", 1);
                        _mediaObj.put("media_parent_type", mParentType);
                        _mediaObj.put("is_media_bookmark", 1);
                        _mediaObj.put("bookmark_parent_guid", mMetaData.getGUID());
                        db.open();
                        db.insertNewMedia(_mediaObj);
                        db.close();
                    }

                    try {
                        FileOutputStream out = new FileOutputStream(filename);

                        image.compress(Bitmap.CompressFormat.JPEG, 90, out);

                        out.close();

                        // Store md5 hashString for checksums
                        String fileToMD5String = FileToMD5.fileToMD5(filename);

                        fileToMD5String = fileToMD5String.toLowerCase();  // Lowercase AND appended w/secret key
                        String secretKey = "CHECKSUM_SALT_PLACEHOLDER";
                        fileToMD5String += secretKey;

                        String sha1hashString = Sha1Hash.sha1Hash(fileToMD5String);
                        bookmarkMetaData.setCheckSum(sha1hashString);
                        bookmarkMetaData.save();

                        EvidentialValidation evidentialValidation = new EvidentialValidation(mContext);
                        evidentialValidation.createValidationKeysAndStoreInKeychainForMetaDetails(bookmarkMetaData);

                        if (mLocationTracker != null && mLocationTracker.locationAvailable()) {

                            String durnStr = "00:" + mChronometer.getText().toString() + ".000";
                            // The doubles are narrowed to float before being turned into text, for
                            // example 640.0 is sent as "640.0".
                            sendBookmark(mLocationTracker.getLocation(), durnStr, bookmarkMetaData.getGUID(), "" + (float) x, "" + (float) y);

                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    StaticPopups.showToastMessage("Bookmark saved.", mContext, mThemePack, Toast.LENGTH_SHORT);

                                    // drawCircle treats the point as a position in a 1280x720
                                    // frame and scales it to the overlay's size.
                                    mCustomView.drawCircle((float) x, (float) y);
                                }
                            });
                        } else
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    StaticPopups.showToastMessage("Location disabled. Please check device settings..", mContext, mThemePack, Toast.LENGTH_LONG);
                                }
                            });

                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * The client only toggles, so the toggle runs only when the requested state differs from the
     * current one, and the result is read back. The flash button's image is not changed here.
     */
    @Override
    public void changeFlash(boolean flashOn) {
        if (mWebRTC_Client != null) {
            if (mWebRTC_Client.isFlashActive() != flashOn) {
                mWebRTC_Client.toggleFlash();
            }

            if (mWebRTC_Client.isFlashActive()) {
                mFlashActive = true;
            } else {
                mFlashActive = false;
            }
        }
    }

    @Override
    public void removeRemotePeer(final MediaStream stream, final String sessionId) {

        // Losing a peer during a call starts the reconnect loop; reconnect returns at once if one
        // is already under way.
        if (mCurrentMode == CURRENT_MODE.MODE_WEBRTC) {
            Log.d("WEBRTC", "lost remote peer, reconnect...");
            reconnect();
        }

        runOnUiThread(new Runnable() {
            public void run() {

                // The loop breaks right after removing the entry, because continuing to iterate
                // after changing the list would throw ConcurrentModificationException.
                for (Pair<String, SurfaceViewRenderer> pSVR : mSVRList) {
                    if (pSVR.first.equals(sessionId)) {

                        if (stream.videoTracks.size() > 0) {
                            stream.videoTracks.get(0).removeSink(pSVR.second);
                        }

                        // The renderer is detached from the track and released before its view is
                        // removed.
                        pSVR.second.release();
                        vVidLayout.removeView(pSVR.second);
                        mSVRList.remove(pSVR);
                        mMarginLeft -= 330;
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void processNewState(final WEBRTC_STATE state) {

        // States reported outside a call are dropped before anything is posted.
        if (mCurrentMode != CURRENT_MODE.MODE_WEBRTC)
            return;

        runOnUiThread(new Runnable() {
            public void run() {
                switch (state) {
                    case STATE_START_FAIL:
                        changeMode();
                        sendToastToUi("Call Failed\nPlease try again.");
                        break;
                    case STATE_SOCKET_OPENED:
                        // This re-enters processNewState, which posts a separate runnable, so the
                        // recording-started UI runs after this case has finished.
                        processNewState(WEBRTC_STATE.STATE_RECORDING_STARTED);

                        // On the first socket open after a reconnect, mReconnectCount becomes 1,
                        // which ends the retry loop in reconnect(). The client is then rebuilt
                        // once after a 3 second pause, posted so the UI thread is not held. A
                        // later open clears the reconnecting flag.
                        if (mIsReconnecting) {
                            if (mReconnectCount < 1) {
                                mReconnectCount++;

                                mMarginLeft = 30;
                                if (mWebRTC_Client != null) {
                                    mWebRTC_Client.cleanUp();
                                    mWebRTC_Client = null;
                                }

                                vVidLayout.postDelayed(new Runnable() {
                                    public void run() {
                                        // The call may have ended, or a resume restarted it, during the pause.
                                        if (mCurrentMode != CURRENT_MODE.MODE_WEBRTC || mWebRTC_Client != null)
                                            return;
                                        vVidLayout.removeAllViews();
                                        addWebRTCStreamViews();
                                        startWebRTC();
                                    }
                                }, 3000);
                            } else {
                                mIsReconnecting = false;
                            }
                        }
                        break;
                    // While paused, no reconnect starts; onResume rebuilds the call instead.
                    case STATE_SOCKET_CLOSED:
                        sendToastToUi("Lost connection. Reconnecting...");
                        if (!_activityIsPaused)
                            reconnect();
                        break;
                    case STATE_SOCKET_FAILED:
                        changeMode();
                        sendToastToUi("Call Failed\nPlease try again.");
                        break;
                    case STATE_RECORDING_STARTED:
                        // The bookmark button fades in like the busy popup. Clearing mBusy lets
                        // the start button end the call.
                        mBookmarkButton.setAlpha(0f);
                        mBookmarkButton.setVisibility(View.VISIBLE);
                        mBookmarkButton.animate()
                                .setStartDelay(500)
                                .setDuration(500)
                                .alpha(1f)
                                .alphaBy(1f)
                                .setInterpolator(new DecelerateInterpolator())
                                .start();

                        mBusy = false;

                        showGeneralPopup(false);
                        break;
                    // The failure branches leave the call through changeMode, which starts the
                    // preview itself (or the uploader).
                    case STATE_RECORDING_TIMEOUT_FORCE_DISCONNECT:
                        changeMode();
                        sendToastToUi("Recording Start Failed\nPlease try again");
                        break;
                    case STATE_RECORDING_FAILED:
                        changeMode();
                        sendToastToUi("Recording Start Failed\nPlease try again.");
                        break;
                    // The call stays connected, but the dot, timer and bookmark button are stopped
                    // and hidden, and the status shows a recording error.
                    case STATE_RECORDING_STOPPED:
                        showLiveFlashingRedDot(false);
                        mStatusTextView.setVisibility(View.VISIBLE);
                        mStatusTextView.setTextColor(0xFFFFE100);
                        mStatusTextView.setText("Recording Error");

                        mChronometer.stop();
                        isChronometerRunning = false;

                        mBookmarkButton.setVisibility(View.INVISIBLE);

                        mBusy = false;
                        sendToastToUi("Recording Error.");
                        break;
                    case STATE_USER_STOPPED:
                        changeMode();
                        mIsReconnecting = false;
                        break;
                    case STATE_INTERNET_DESKTOP_STOPPED:
                        // Checked again because an earlier queued runnable may already have ended
                        // the call between posting and running.
                        if (mCurrentMode == CURRENT_MODE.MODE_WEBRTC) {
                            changeMode();
                            mIsReconnecting = false;
                        }
                        sendToastToUi("Stopped");
                        break;
                    case STATE_INTERNET_CONNECTION_LOST:
                        changeMode();
                        sendToastToUi("Lost Internet Connection Please try again");
                        break;
                    case STATE_INTERNET_CONNECTION_CONNECTED:
                        sendToastToUi("Internet: Connected");
                        break;
                }
            }
        });
    }

    // Quick helper function to manage a toast notification while executing on the UI thread
    private void sendToastToUi(final String message) {
        runOnUiThread(new Runnable() {
            public void run() {
                StaticPopups.showToastMessage(message, mContext, mThemePack, Toast.LENGTH_LONG);
            }
        });
    }

    // Handles status codes sent by the recording server
    @Override
    public void processNewServerStatus(int newStatus, final String statusMessage) {

        switch (newStatus) {
            case 5709:

                if (mCurrentMode == CURRENT_MODE.MODE_WEBRTC) {
                    // Two toasts follow: the generic stopped one from processNewState and this one
                    // naming the desktop.
                    processNewState(WEBRTC_STATE.STATE_INTERNET_DESKTOP_STOPPED);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            StaticPopups.showToastMessage("Stopped by desktop", mContext, mThemePack, Toast.LENGTH_LONG);
                        }
                    });
                }
                break;
            case 30:
                runOnUiThread(new Runnable() {
                    public void run() {
                        StaticPopups.showToastMessage("Recorder status : " + statusMessage, mContext, mThemePack, Toast.LENGTH_LONG);
                    }
                });


                // The client is gone once the call was released on pause or cleanup.
                WebRTC_Client client = mWebRTC_Client;
                if (client == null)
                    break;
                // Before recording has begun this ends the call; after it has begun the call stays
                // up with recording shown as stopped.
                if (!client.recordingStarted()) {
                    processNewState(WEBRTC_STATE.STATE_RECORDING_FAILED);
                } else {
                    processNewState(WEBRTC_STATE.STATE_RECORDING_STOPPED);
                }
                break;
            case 20:
                processNewState(WEBRTC_STATE.STATE_RECORDING_STARTED);
                break;
        }
    }

    // Stores the finished live recording as media
    @Override
    public void liveRecordingComplete(String fileName) {
        // Add Live Recording
        mMetaData.setComments("Live : " + mUserName);

        // The hash is taken from the file at its incoming path before the rename, so the checksum
        // covers the same bytes that end up at the new path.
        String fileToMD5String = FileToMD5.fileToMD5(fileName);

        fileToMD5String = fileToMD5String.toLowerCase();  // Lowercase AND appended w/secret key
        String secretKey = "CHECKSUM_SALT_PLACEHOLDER";
        fileToMD5String += secretKey;

        String sha1hashString = Sha1Hash.sha1Hash(fileToMD5String);
        mMetaData.setCheckSum(sha1hashString);

        CaptureProfile captureProfile = CaptureProfile.getCaptureProfile(Capture.CaptureQuality.HIGH, Capture.CaptureMode.MOVIE_FILE);
        mMetaData.setCaptureProfile(mContext, captureProfile);
        mMetaData.save();

        // The metadata is saved before the move, so it already names the destination path.
        File _source = new File(fileName);
        File _dest = new File(mMetaData.getVideoFilename());
        _source.renameTo(_dest);

        Db_Connector db = new Db_Connector(mContext);
        ContentValues _mediaObj = new ContentValues();
        _mediaObj.put("quest_id", -1);
        _mediaObj.put("media_description", mMetaData.getStartTimeDisplayAsString());
        _mediaObj.put("media_title", "Live");
        _mediaObj.put("media_type", 1);
        _mediaObj.put("media_upload_id", mMetaData.getGUID());
        _mediaObj.put("media_parent_id", mParentID);
        _mediaObj.put("media_filename", mMetaData.getVideoFilename());
        _mediaObj.put("upload_selected", 1);
        _mediaObj.put("media_parent_type", mParentType);
        _mediaObj.put("claim_ref", mClaimRef);
        db.open();
        db.insertNewMedia(_mediaObj);
        db.close();
    }

    /*Internal Functions*/

    private void startCameraPreview() {
        // Start the camera preview!
        vVidLayout.removeAllViews();
        // Clearing the video area first also removes any call renderers. The new preview uses the
        // saved camera facing and the full screen width, and gets the saved flash state after it
        // resumes.
        mCamPreview = new CameraPreview(this, mCamForwards, mVideoPointFullScreen.x);
        vVidLayout.addView(mCamPreview);

        mFlashingAnimation.reset();
        mSVGStartWebRTC.stopAnimation();
        mSVGStartWebRTC.setAlpha(1f);
        mSVGStartWebRTC.changeOuterAsset("svg_inner_liveclipper.svg");
        mCamPreview.resume();
        mCamPreview.setFlashActive(mFlashActive);
    }

    /**
     * mRoomID is cleared only by cleanUpWebRTC, so restarts after a pause or during a reconnect
     * join the existing room, while a new call creates a room first.
     */
    private void startWebRTC() {
        Log.d("WEBRTC", "startWebRTC");
        // Create a room first if there is none yet
        if (mRoomID != null) {
            connect(MAX_PEERS, mCamForwards, mFlashActive, true);
        } else {
            createRoomAndConnect(MAX_PEERS, mCamForwards, mFlashActive, true);
        }

        mFlashingAnimation.reset();

        // The start button switches to a stop icon with a pulsing outer ring while the call is
        // active.
        mSVGStartWebRTC.changeOuterAsset("svg_inner_stop.svg");
        mSVGStartWebRTC.startOuterAnimation(mFlashingAnimation);
    }

    public void stopButtonPressed(View v) {
    }

    /**
     * Each renderer uses the base class's shared EGL context. As a media overlay it is layered
     * above ordinary video surfaces, and aspect fill crops the video to fill the view.
     */
    private SurfaceViewRenderer createSurfaceViewRenderer() {
        SurfaceViewRenderer svRemote = new SurfaceViewRenderer(this);

        svRemote.init(getRootEglBase().getEglBaseContext(), null);
        svRemote.setZOrderMediaOverlay(true);
        svRemote.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);

        return svRemote;
    }

    private void addWebRTCStreamViews() {
        // A new local renderer is made each time; callers empty the video area before this, so the
        // new one becomes the bottom view.
        localSFR = createSurfaceViewRenderer();
        vVidLayout.addView(localSFR, 0);
    }

    /**
     * At most one loop runs at a time. The UI first shows the reconnecting status and removes all
     * remote views, keeping the local one. A background thread then calls startWebRTC on the UI
     * thread every 2 seconds, starting after a 2-second wait, until the socket-open handler counts
     * a reconnect or the call ends and clears the flag. If the socket opens after the third
     * attempt, attempts have run at about 2, 4 and 6 seconds.
     */
    private void reconnect() {

        if (mIsReconnecting)
            return;

        runOnUiThread(new Runnable() {
            public void run() {

                mStatusTextView.setVisibility(View.VISIBLE);
                mStatusTextView.setTextColor(Color.WHITE);
                mStatusTextView.setText("Reconnecting...");

                mMarginLeft = 30;
                for (int n = vVidLayout.getChildCount() - 1; n >= 0; n--) {
                    View childView = vVidLayout.getChildAt(n);

                    if (childView != localSFR)
                        vVidLayout.removeView(childView);
                }
            }
        });

        // The count is reset for each new loop; the STATE_SOCKET_OPENED handler raises it to end
        // the loop.
        mIsReconnecting = true;
        mReconnectCount = 0;
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                }

                // Keep retrying until a reconnect has been counted or reconnecting is cancelled
                while (mIsReconnecting && mReconnectCount < 1) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            startWebRTC();
                        }
                    });

                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }).start();
    }

    /**
     * A long press with one finger during a call makes a bookmark at the touched point. The tap
     * handlers return true, so those gestures count as handled.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(final MotionEvent e) {

            if (e.getPointerCount() > 1)
                return;

            if (mCurrentMode == CURRENT_MODE.MODE_WEBRTC) {

                // Raw coordinates are relative to the screen and are scaled to a 1280x720 frame by
                // the display size. On a 1080x1920 display, a touch at (540, 960) gives x = 540 /
                // 1080 * 1280 = 640 and y = 960 / 1920 * 720 = 360.
                final float xCoordinate = e.getRawX();
                final float yCoordinate = e.getRawY();

                hasBookmarks = true;

                Display display = getWindowManager().getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);

                // Scale the touch point to a 1280x720 frame
                int width = point.x;
                final float yTouchCoord = yCoordinate / point.y * 720.0f;
                final float xTouchCoord = (xCoordinate / width) * 1280.0f;


                final MetaData bookmarkMetaData = new MetaData(mContext);
                mWebRTC_Client.takePhoto(new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {

                        hasBookmarks = true;
                        // Take Bitmap of returned data
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length, options);

                        // Now, get image and save to SD card!
                        CaptureProfile captureProfile = CaptureProfile.getCaptureProfile(Capture.CaptureQuality.MEDIUM, Capture.CaptureMode.MOVIE_FILE);
                        bookmarkMetaData.generateNewGUID();
                        bookmarkMetaData.setCaseNumber(mClaimRef);
                        bookmarkMetaData.setLocationItem(new LocationItem(mLocationTracker.getLocation()));
                        bookmarkMetaData.setCaptureProfile(mContext, captureProfile);
                        bookmarkMetaData.setStartTime(MetaData.GetUTCdatetimeAsDate());
                        bookmarkMetaData.setExportMedia("false");
                        bookmarkMetaData.setIsBookmarkImage(true);
                        bookmarkMetaData.setParentGUID(mStreamID);
                        bookmarkMetaData.save();

                        String filename = bookmarkMetaData.getPhotoFilename();

                        if (mParentID >= 0) {

                            Db_Connector db = new Db_Connector(mContext);
                            ContentValues _mediaObj = new ContentValues();
                            _mediaObj.put("quest_id", -1);
                            _mediaObj.put("media_description", bookmarkMetaData.getStartTimeDisplayAsString());
                            _mediaObj.put("media_title", "Photo");
                            _mediaObj.put("claim_ref", mClaimRef);
                            _mediaObj.put("media_type", 0);
                            _mediaObj.put("media_upload_id", bookmarkMetaData.getGUID());
                            _mediaObj.put("media_parent_id", mParentID);
                            _mediaObj.put("media_filename", bookmarkMetaData.getPhotoFilename());
                            _mediaObj.put("upload_selected", 1);
                            _mediaObj.put("media_parent_type", mParentType);
                            _mediaObj.put("is_media_bookmark", 1);
                            _mediaObj.put("bookmark_parent_guid", mMetaData.getGUID());
                            db.open();
                            db.insertNewMedia(_mediaObj);
                            db.close();
                        }

                        try {
                            FileOutputStream out = new FileOutputStream(filename);

                            image.compress(Bitmap.CompressFormat.JPEG, 90, out);

                            out.close();

                            // Store md5 hashString for checksums
                            String fileToMD5String = FileToMD5.fileToMD5(filename);

                            fileToMD5String = fileToMD5String.toLowerCase();  // Lowercase AND appended w/secret key
                            String secretKey = "CHECKSUM_SALT_PLACEHOLDER";
                            fileToMD5String += secretKey;

                            String sha1hashString = Sha1Hash.sha1Hash(fileToMD5String);
                            bookmarkMetaData.setCheckSum(sha1hashString);
                            bookmarkMetaData.save();

                            EvidentialValidation evidentialValidation = new EvidentialValidation(mContext);
                            evidentialValidation.createValidationKeysAndStoreInKeychainForMetaDetails(bookmarkMetaData);


                            if (mLocationTracker != null && mLocationTracker.locationAvailable()) {

                                String durnStr = "00:" + mChronometer.getText().toString() + ".000";
                                // The scaled frame coordinates are sent as text, for example
                                // "640.0" and "360.0".
                                sendBookmark(mLocationTracker.getLocation(), durnStr, bookmarkMetaData.getGUID(), "" + xTouchCoord, "" + yTouchCoord);

                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        StaticPopups.showToastMessage("Bookmark saved.", mContext, mThemePack, Toast.LENGTH_SHORT);

                                        // The overlay circle is drawn at the event's own view
                                        // coordinates, not at the scaled frame point sent to the
                                        // server.
                                        mCustomView.drawCircle(e);
                                    }
                                });


                            } else
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        StaticPopups.showToastMessage("Location disabled. Please check device settings..", mContext, mThemePack, Toast.LENGTH_LONG);
                                    }
                                });


                        } catch (Exception ex) {
                            // A failure writing the file or building the checksum is only logged;
                            // the metadata and database row saved before the try block remain.
                            Log.d("BOOKMARK", "Exception:" + ex.getLocalizedMessage());
                        }
                    }
                });

            }


        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {


            return true;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    /**
     * A transparent surface placed above everything else in the window. Each drawCircle shows a
     * green ring for about one second and then clears it.
     */
    private class CustomView extends SurfaceView {
        private final SurfaceHolder mHolder;
        private final Paint paint;


        public CustomView(Activity_WebRTC _activity_WebRTC) {
            super(_activity_WebRTC.mContext);
            // Z order on top puts this surface above the video renderers, which are only media
            // overlays, so the rings appear over the video.
            setZOrderOnTop(true);
            // Set up a surface holder for the view
            mHolder = getHolder();
            // Set the view to be transparent
            mHolder.setFormat(PixelFormat.TRANSPARENT);
            // Set up your paint outside of onDraw()
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.GREEN);
            paint.setStyle(Paint.Style.STROKE);
            // A stroked ring 20 pixels thick, not a filled disc.
            paint.setStrokeWidth(20f);

        }


        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
        }


        /**
         * Returning false leaves the touch unconsumed, so it reaches the activity's onTouchEvent
         * and the long-press detector still sees it.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {


            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    focus(event);
                    break;
            }


            return false;
        }


        public void focus(MotionEvent event) {
        }

        // Then, any time you need to update the canvas:
        public void drawCircle(float _xCoordinate, float _yCoordinate) {
            // Does nothing until the surface is valid. The point is given in 1280x720 frame units.
            // The ring's radius is 150 times the scale, for example 225 pixels at scale 1.5. The
            // Handler uses the calling thread's looper, which is why callers post this to the UI
            // thread.
            invalidate();
            if (mHolder.getSurface().isValid()) {
                Canvas canvas = mHolder.lockCanvas();
                if (canvas != null) {
                    // Maps a point in a 1280x720 frame to canvas pixels. For example, (640, 360)
                    // on a 1080x1920 canvas gives (540, 960).
                    float canvasY = _yCoordinate / 720.0f * canvas.getHeight();
                    float canvasX = (_xCoordinate / 1280.0f) * canvas.getWidth();
                    // Clear canvas with transparent background
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    canvas.drawColor(Color.TRANSPARENT);
                    canvas.drawCircle(canvasX, canvasY, mThemePack.mScale * 150, paint);
                    mHolder.unlockCanvasAndPost(canvas);

                    // A second lock one second later clears the surface, removing the ring.
                    new Handler().postDelayed(new Runnable() {

                        public void run() {
                            Canvas canvas2 = mHolder.lockCanvas();
                            if (canvas2 != null) {

                                // Clear canvas with transparent background
                                canvas2.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                                mHolder.unlockCanvasAndPost(canvas2);
                            }
                        }

                    }, 1000);

                }
            }
        }

        /**
         * Same drawing as the frame-based version, but at the event's own coordinates with no
         * scaling.
         */
        public void drawCircle(MotionEvent e) {
            invalidate();
            if (mHolder.getSurface().isValid()) {
                Canvas canvas = mHolder.lockCanvas();
                if (canvas != null) {

                    // Clear canvas with transparent background
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    canvas.drawColor(Color.TRANSPARENT);
                    canvas.drawCircle(e.getX(), e.getY(), mThemePack.mScale * 150, paint);
                    mHolder.unlockCanvasAndPost(canvas);
                    new Handler().postDelayed(new Runnable() {

                        public void run() {
                            Canvas canvas2 = mHolder.lockCanvas();
                            if (canvas2 != null) {

                                // Clear canvas with transparent background
                                canvas2.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                                mHolder.unlockCanvasAndPost(canvas2);
                            }
                        }

                    }, 1000);

                }
            }
        }
    }

    //Debug
    @Override
    public void sendLogToUI(final String text) {

        runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Uses the headset plug broadcast's state value. 0 turns the speaker on and 1 turns it off.
     * -1, used when the extra is absent, or any other value is only logged.
     */
    private void setSpeaker() {

        switch (mHeadsetState) {
            case 0:
                Log.d("sd", "Headset is unplugged");
                audioManager.setSpeakerphoneOn(true);
                break;
            case 1:
                Log.d("asd", "Headset is plugged");
                audioManager.setSpeakerphoneOn(false);
                break;
            default:
                Log.d("asd", "I have no idea what the headset state is");
        }

    }


    private void cleanUpWebRTC() {
        // The bookmark button is hidden even if there is no client.
        mBookmarkButton.setVisibility(View.GONE);
        if (mWebRTC_Client != null) {
            // stop() is called while the client still exists, before it is cleaned up and dropped.
            stop();
            mWebRTC_Client.cleanUp();
            mWebRTC_Client = null;
        }

        // Clearing the room makes the next startWebRTC create a new room rather than rejoin this
        // one.
        mRoomID = null;
    }

    /**
     * Posted to the UI thread. Showing resets and restarts the blink from its first frame; hiding
     * stops it and makes the dot invisible.
     */
    private void showLiveFlashingRedDot(final boolean bShow) {

        runOnUiThread(new Runnable() {
            public void run() {

                mRecordingCircle.setVisibility(bShow ? View.VISIBLE : View.INVISIBLE);

                if (bShow) {
                    mFlashingLiveCircleAnimation.reset();
                    mRecordingCircle.clearAnimation();
                    mRecordingCircle.startAnimation(mFlashingLiveCircleAnimation);
                } else {
                    mFlashingLiveCircleAnimation.reset();
                    mRecordingCircle.clearAnimation();
                }
            }
        });
    }

    private class MusicIntentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                // The plug state comes from the broadcast's "state" extra, or -1 when it is
                // missing, and setSpeaker acts on it at once.
                mHeadsetState = intent.getIntExtra("state", -1);
                setSpeaker();
            }
        }
    }
}
