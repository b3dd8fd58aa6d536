/*
 * Shows the media stored for one question element in a dialog-style activity, with photo and video
 * capture buttons when allowed. A caller uses a static launch method, which stores the claim
 * reference, theme, preview flag and (in one overload) the callback in static fields, then starts
 * the activity with the element id as an intent extra. Outside preview mode, onCreate reads the
 * element row to decide which capture buttons to offer; setupMediaViews then builds the title,
 * buttons and grid. The getMedia task loads the element's media rows in the background and either
 * fills the grid adapter or fades in a "no media" message, reporting the count through the
 * callback. Because onCreate and the views read the static fields directly, launch must run before
 * the activity is created.
 */
package com.lanlara.b2c.Media;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlara.b2c.Capture.CaptureActivity.Capture;
import com.lanlara.b2c.Capture.CaptureActivity.CaptureActivity;
import com.lanlara.b2c.Capture.CaptureActivity.CaptureActivity2;
import com.lanlara.b2c.Capture.CaptureActivity.MediaCapturePurpose;
import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Database.Records.Media_Record;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemePack;
import com.lanlara.b2c.Widgets.SVGButton;
import com.lanlara.b2c.Widgets.StaticPopups;

import java.util.ArrayList;
import java.util.List;

public class Activity_MediaBrowser extends Activity {
    /**
     * Static so launch can hand it to the new instance; it is later passed to both capture
     * activities to tag captured media.
     */
    private static String mClaimRef;
    public final static String ACTIVITY_TITLE = "Media Browser ";
    /**
     * Intent extra key for the element id; onCreate reads it with a default of -1, and a negative
     * id makes the activity finish unless preview mode is on.
     */
    public final static String ELEMENT_ID = "element_id";
    private int mElementID;
    private LinearLayout mMainLayout;
    private static ThemePack mThemePack;
    /**
     * When true, onCreate skips the element lookup and the capture buttons, and the adapter is
     * told to run in preview mode too.
     */
    private static boolean mPreviewMode = false;
    private Activity mActivity;
    private Context mContext;
    /**
     * mLaunchedCapture is set when a capture button starts a capture and cleared in onResume and
     * at the start of a non-preview onCreate.
     */
    private boolean mVideoEnabled = false, mPhotoEnabled = false, mLaunchedCapture = false;
    private String mElementType;

    private SVGButton mSVGPhotoButton, mSVGVideoButton;
    private MediaBrowser_ListAdapter mMediaListAdaptor;
    private RecyclerView mMediaListRecycler;
    private TextView mMediaListRecycler_InfoText;
    private LinearLayout btnLayout;
    /**
     * mediaCountChanged gets the number of rows each load finds (0 when none); elementValueChanged
     * gets a value returned by photo capture after it has been written to the element row.
     */
    public interface MediaBrowser_CallBack{
        public void mediaCountChanged(int count);
        public void elementValueChanged(String newValue);
    }
    /**
     * Only the six-argument launch assigns this, so the four-argument launch leaves whatever
     * callback was stored before.
     */
    private static MediaBrowser_CallBack mCallBack;
    /**
     * Stores all caller state in static fields before starting the activity, because onCreate and
     * setupMediaViews read those fields rather than intent extras; only the element id travels in
     * the intent.
     */
    public static void launch(Context context, int elementID, String claimRef, ThemePack tp, MediaBrowser_CallBack cb, boolean previewMode){
        mClaimRef = claimRef;
        mThemePack = tp;
        mCallBack = cb;
        mPreviewMode = previewMode;
        Intent i = new Intent(context, Activity_MediaBrowser.class);
        i.putExtra(ELEMENT_ID, elementID);
        context.startActivity(i);
    }
    /**
     * Forces preview mode off and sets the theme and claim reference; the callback field is not
     * touched here.
     */
    public static void launch(Context context, int elementID, String claimRef, ThemePack tp){
        mClaimRef = claimRef;
        mPreviewMode = false;
        mThemePack=tp;
        Intent i = new Intent(context, Activity_MediaBrowser.class);
        i.putExtra(ELEMENT_ID, elementID);
        context.startActivity(i);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the browser is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before setContentView, which happens later inside setupMediaViews.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets a touch outside the dialog window close it; onTouchEvent adds its own hit test
        // against the inner layout.
        setFinishOnTouchOutside(true);
        mActivity = this;
        mContext=this;
        //get passed entries
        Intent intent = getIntent();
        mElementID = intent.getIntExtra(ELEMENT_ID, -1);
        // In preview mode no database read happens and the views are built at once without
        // buttons; otherwise the element row decides which buttons appear.
        if(!mPreviewMode) {
            mLaunchedCapture=false;
            mVideoEnabled = false;
            mPhotoEnabled = false;
            //setup view
            if (mElementID >= 0) {
                Db_Connector dbc = new Db_Connector(mActivity);
                dbc.open();
                Cursor cEL = dbc.getQuest_Element(mElementID);
                if (cEL.moveToFirst()) {
                    mElementType = cEL.getString(cEL.getColumnIndex("element_type"));
                    String mediaOptions = cEL.getString(cEL.getColumnIndex("element_media_options"));
                    // Maps the media-options column to button flags: "All" enables both, "Image"
                    // photo only, "Video" video only; any other value closes the connection and
                    // finishes the activity.
                    switch (mediaOptions) {
                        case "All": {
                            mVideoEnabled = true;
                            mPhotoEnabled = true;
                            break;
                        }
                        case "Image": {
                            mVideoEnabled = false;
                            mPhotoEnabled = true;
                            break;
                        }
                        case "Video": {
                            mVideoEnabled = true;
                            mPhotoEnabled = false;
                            break;
                        }
                        default: {
                            dbc.close();
                            finish();
                            break;
                        }
                    }
                    // Cursor and connection are closed before the views are built, so
                    // setupMediaViews and getMedia open their own connections.
                    cEL.close();
                    dbc.close();
                    setupMediaViews();
                } else {
                    cEL.close();
                    dbc.close();
                    finish();
                }
            } else {
                finish();
            }
        }
        else{
            setupMediaViews();
        }
    }
    /**
     * Inflates the layout, styles the title from the theme, adds capture buttons outside preview
     * mode, prepares the empty-list text and grid, then creates the adapter and queues a load. It
     * runs from onCreate and onConfigurationChanged, so each orientation change rebuilds the views
     * and the adapter from scratch.
     */
    private void setupMediaViews(){
        setContentView(R.layout.activity_mediabrowser);
        mMainLayout=findViewById(R.id.mediaOuterContainer);
        //setup requested view
        TextView tv = findViewById(R.id.activityTitle);
        tv.setTypeface(mThemePack.mTypeFace, Typeface.ITALIC);
        tv.setTextColor(mThemePack.mTextColourLight);
        tv.setPadding(mThemePack.mElementMargin, 0, mThemePack.mElementMargin, 0);
        tv.setBackgroundColor(mThemePack.mThemeColour);
        btnLayout=findViewById(R.id.btnLayout);
        btnLayout.setPadding(mThemePack.mElementMargin,mThemePack.mElementMargin,mThemePack.mElementMargin,mThemePack.mElementMargin);
        //add media buttons
        if(!mPreviewMode) {
            // The layout is re-inflated on each call, so buttons are never added twice to the same
            // container.
            btnLayout.addView(addMediaButtons(mContext));
        }
        //get media list info
        mMediaListRecycler = findViewById(R.id.mediaListRecycler);
        mMediaListRecycler_InfoText = findViewById(R.id.mediaListRecycler_InfoText);
        mMediaListRecycler_InfoText.setTextSize(TypedValue.COMPLEX_UNIT_PX,mThemePack.mFontSizeNormal);
        mMediaListRecycler_InfoText.setTypeface(mThemePack.mTypeFace);
        mMediaListRecycler_InfoText.setTextColor(mThemePack.mTextColourLight);
        mMediaListRecycler_InfoText.setText("(No Media found for question.)");
        // Two specific application package names get a French empty-list message in place of the
        // English one.
        if(mContext.getPackageName().equals("com.lanlara.b2c.ixiassist") || mContext.getPackageName().equals("com.lanlara.b2c.clicsassist")){
            mMediaListRecycler_InfoText.setText("(Aucun média trouvé pour cette question)");
        }
        //add list items.
        GridLayoutManager mLayoutManager;
        // Landscape uses three grid columns, a one-line title in the extra-large font and the
        // theme's maximum width as the title's minimum; portrait uses two columns and splits the
        // English title over two lines in the large font.
        if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE){
            mLayoutManager =new GridLayoutManager(mContext,3);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            tv.setText("Media Browser");
            if(mContext.getPackageName().equals("com.lanlara.b2c.ixiassist") || mContext.getPackageName().equals("com.lanlara.b2c.clicsassist")){
                tv.setText("Bibliothèque média");
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mThemePack.mFontSizeXLarge);
            tv.setMinimumWidth(mThemePack.mMaxViewWidth);
        }
        else{
            mLayoutManager =new GridLayoutManager(mContext,2);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            tv.setText("Media\nBrowser");
            if(mContext.getPackageName().equals("com.lanlara.b2c.ixiassist") || mContext.getPackageName().equals("com.lanlara.b2c.clicsassist")){
                tv.setText("Bibliothèque média");
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mThemePack.mFontSizeLarge);
        }
        mMediaListRecycler.setLayoutManager(mLayoutManager);
        mMediaListRecycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the preview flag and a callback that queues a fresh load whenever an
        // item is removed, so the empty-list message and the count callback stay current.
        mMediaListAdaptor=MediaBrowser_ListAdapter.createListAdaptor(mActivity, mThemePack, new MediaBrowser_ListAdapter.MediaListCallback() {
            @Override
            public void mediaItemRemoved() {
                // Before API 11, execute() is used. From API 11 the serial executor is used, so
                // reloads finish in the order they were asked for and the newest list shows.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    new getMedia().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                }
                else{
                    new getMedia().execute();
                }
            }
        }, mPreviewMode);
        mMediaListRecycler.setAdapter(mMediaListAdaptor);
        // Queues the first load; onResume queues another right after creation, and the serial
        // executor runs the two one after the other.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            new getMedia().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        } else {
            new getMedia().execute();
        }
    }
    /**
     * Returns a centred horizontal row holding the photo button, the video button or both,
     * according to the flags onCreate set. Button size is 140 times the theme scale, so with a
     * scale of 1.5 the size is 210 px and the quarter-size margin from the shift by two is 52 px.
     */
    private LinearLayout addMediaButtons(final Context context){
        //make svg buttons..
        int MARGIN_SIZE = mThemePack.mElementMargin;
        final int SVG_BTN_SIZE = (int)((140*mThemePack.mScale));
        LinearLayout.LayoutParams streamLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout media_btnContainer = new LinearLayout(context);
        media_btnContainer.setGravity(Gravity.CENTER);
        media_btnContainer.setClipChildren(false);
        media_btnContainer.setOrientation(LinearLayout.HORIZONTAL);
        //--------------PHOTO BUTTON--------------------------------------------------
        if(mPhotoEnabled){
            mSVGPhotoButton = new SVGButton(context, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_PHOTO , SVG_BTN_SIZE, mThemePack.mSVGButtonBack, "svg_inner_photo.svg");
            // Two specific package names draw the label in white; others use the theme's label
            // colour.
            if(mContext.getPackageName().equals("com.lanlara.b2c.nfum")||mContext.getPackageName().equals("com.lanlara.b2c.nfumrms")){
                mSVGPhotoButton.addLabel("Photo", mThemePack, 0.7f, Color.WHITE);
            }
            else {
                mSVGPhotoButton.addLabel("Photo", mThemePack, 0.7f);
            }
            mSVGPhotoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Snaps the button to the theme's start alpha and scale, then animates toward
                    // the theme's targets as tap feedback.
                    v.setAlpha(mThemePack.mAnim_Buttons.mAlphaFrom);
                    v.setScaleX(mThemePack.mAnim_Buttons.mScaleFrom);
                    v.setScaleY(mThemePack.mAnim_Buttons.mScaleFrom);
                    v.animate()
                            .scaleX(mThemePack.mAnim_Buttons.mScaleTo).scaleXBy(mThemePack.mAnim_Buttons.mScaleAmount)
                            .scaleY(mThemePack.mAnim_Buttons.mScaleTo).scaleYBy(mThemePack.mAnim_Buttons.mScaleAmount)
                            .alpha(mThemePack.mAnim_Buttons.mAlphaTo).alphaBy(mThemePack.mAnim_Buttons.mAlphaAmount)
                            .setDuration(mThemePack.mAnim_Buttons.mDuration)
                            .setStartDelay(mThemePack.mAnim_Buttons.mStartOffset)
                            .setInterpolator(mThemePack.mAnim_Buttons.mInterpolator)
                            .start();
                    // The spinner stays up until onResume cancels it when this activity returns to
                    // the foreground.
                    StaticPopups.showBusySpinner("Launching Photo Mode..",false, mActivity,mThemePack);
                    // Element type picks the capture purpose, ignoring case: "ocr" asks for text
                    // recognition, "qr" for barcode reading, anything else stays unspecified.
                    MediaCapturePurpose purpose = MediaCapturePurpose.UNSPECIFIED;
                    if(mElementType.equalsIgnoreCase("ocr")) {
                        purpose = MediaCapturePurpose.TEXT_RECOGNITION;
                    }
                    else if(mElementType.equalsIgnoreCase("qr")) {
                        purpose = MediaCapturePurpose.BARCODE;
                    }
                    // Photo capture goes through CaptureActivity2.launch with the theme and a
                    // callback, unlike the video path, which starts an intent directly.
                    CaptureActivity2.launch(mContext,mThemePack,mClaimRef,mElementID, Capture.CaptureMode.STILL_PHOTO.ordinal(),purpose,
                            new CaptureActivity2.MediaCapture_Interface() {
                        @Override
                        public void mediaCaptured() {

                        }

                        @Override
                        public void captureFinished(String newElementValue) {
                            // A null value means capture produced no new element value, so the
                            // row, the callback and the list are left alone.
                            if(newElementValue != null) {
                                ContentValues cv = new ContentValues();
                                cv.put("element_values", newElementValue);
                                Db_Connector dbc = new Db_Connector(mContext);
                                dbc.open();
                                // The new value is stored in the element's element_values column
                                // before listeners hear of it, so they can read it back from the
                                // database.
                                dbc.updateQuest_Element(cv, mElementID);
                                dbc.close();
                                if (mCallBack != null) {
                                    mCallBack.elementValueChanged(newElementValue);
                                }
                                // Reloads the grid so the captured photo shows once this screen is
                                // visible again.
                                new getMedia().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                            }
                        }
                    });
                    mLaunchedCapture=true;
                }
            });
            // With both buttons shown the photo button gets only a right margin; alone, it also
            // gets a left margin of a quarter button size.
            if(mVideoEnabled) {
                streamLayoutParams.setMargins(0, 0, MARGIN_SIZE, 0);
            }
            else{
                streamLayoutParams.setMargins((SVG_BTN_SIZE>>2),0,MARGIN_SIZE,0);
            }
            media_btnContainer.addView(mSVGPhotoButton, streamLayoutParams);
        }
        //--------------VIDEO BUTTON----------------------------------------------------------
        if(mVideoEnabled) {
            // Same as the photo button: two package names get white labels, and two others get the
            // French label in white.
            mSVGVideoButton = new SVGButton(context, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_VIDEO, SVG_BTN_SIZE, mThemePack.mSVGButtonBack , "svg_inner_video.svg");
            if(mContext.getPackageName().equals("com.lanlara.b2c.nfum")||mContext.getPackageName().equals("com.lanlara.b2c.nfumrms")){
                mSVGVideoButton.addLabel("Video",mThemePack,0.7f,Color.WHITE);
            }
            else if(mContext.getPackageName().equals("com.lanlara.b2c.ixiassist") || mContext.getPackageName().equals("com.lanlara.b2c.clicsassist")){
                mSVGVideoButton.addLabel("Vidéo",mThemePack,0.7f,Color.WHITE);
            }
            else {
                mSVGVideoButton.addLabel("Video" , mThemePack , 0.7f);
            }
            mSVGVideoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    v.setAlpha(mThemePack.mAnim_Buttons.mAlphaFrom);
                    v.setScaleX(mThemePack.mAnim_Buttons.mScaleFrom);
                    v.setScaleY(mThemePack.mAnim_Buttons.mScaleFrom);
                    v.animate()
                            .scaleX(mThemePack.mAnim_Buttons.mScaleTo).scaleXBy(mThemePack.mAnim_Buttons.mScaleAmount)
                            .scaleY(mThemePack.mAnim_Buttons.mScaleTo).scaleYBy(mThemePack.mAnim_Buttons.mScaleAmount)
                            .alpha(mThemePack.mAnim_Buttons.mAlphaTo).alphaBy(mThemePack.mAnim_Buttons.mAlphaAmount)
                            .setDuration(mThemePack.mAnim_Buttons.mDuration)
                            .setStartDelay(mThemePack.mAnim_Buttons.mStartOffset)
                            .setInterpolator(mThemePack.mAnim_Buttons.mInterpolator)
                            .start();
                    StaticPopups.showBusySpinner("Launching Video Mode..",false, mActivity,mThemePack);
                    // Lollipop and newer use CaptureActivity2, older versions CaptureActivity;
                    // both get the capture mode ordinal, element id and claim reference through a
                    // bundle. No callback is passed, so new videos appear here only through the
                    // reload in onResume.
                    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        Intent intent = new Intent(mActivity, CaptureActivity2.class);
                        Bundle b = new Bundle();
                        b.putInt("com.lanlara.CAPTURE_MODE", Capture.CaptureMode.MOVIE_FILE.ordinal());
                        b.putInt("com.lanlara.ELEMENTID" , mElementID);
                        b.putString("com.lanlara.CLAIMREF", mClaimRef);
                        intent.putExtras(b);
                        startActivity(intent);
                    }
                    else{
                        Intent intent = new Intent(mActivity, CaptureActivity.class);
                        Bundle b = new Bundle();
                        b.putInt("com.lanlara.CAPTURE_MODE", Capture.CaptureMode.MOVIE_FILE.ordinal());
                        b.putInt("com.lanlara.ELEMENTID" , mElementID);
                        b.putString("com.lanlara.CLAIMREF", mClaimRef);
                        intent.putExtras(b);
                        startActivity(intent);
                    }
                    mLaunchedCapture=true;
                }
            });
            // The video button always sits a quarter button size to the right of whatever precedes
            // it.
            streamLayoutParams.setMargins((SVG_BTN_SIZE>>2),0,0,0);
            media_btnContainer.addView(mSVGVideoButton, streamLayoutParams);
        }
        return media_btnContainer;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(mElementID>=0) {
            setupMediaViews();
        }
        else{
            finish();
        }
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMainLayout != null) {
            Rect dialog = new Rect();
            mMainLayout.getHitRect(dialog);
            if (!dialog.contains((int) event.getX(), (int) event.getY())) {
                finish();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
    @Override
    public void onPause() {
        super.onPause();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    public void onResume(){
        super.onResume();
        // Runs on first start and after returning from a capture activity: clears the capture
        // flag, removes the spinner shown by the capture buttons and reloads, so media saved by
        // the capture screen appears.
        mLaunchedCapture=false;
        StaticPopups.cancelBusySpinner();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            new getMedia().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
        else{
            new getMedia().execute();
        }
    }

    /**
     * An AsyncTask instance can run only once, so every load creates a new getMedia. Its
     * connection is created when the task is constructed on the main thread; doInBackground reads
     * rows off the main thread and onPostExecute updates the views on it.
     */
    private class getMedia extends AsyncTask<Object, Object, List<Media_Record>> {
        Db_Connector dbConnector = new Db_Connector(mActivity);
        @Override
        protected List<Media_Record> doInBackground(Object... passed) {
            dbConnector.open();
            Cursor cMR = dbConnector.getMediaForElement(mElementID);
            ArrayList<Media_Record> mediaList = new ArrayList<>();
            // Each cursor row becomes a Media_Record filled by column name; an empty cursor yields
            // an empty list, never null.
            if (cMR.moveToFirst()) {
                do{
                    Media_Record mr = new Media_Record();
                    mr.setID(cMR.getInt(cMR.getColumnIndex("_id")));
                    mr.setElementID(cMR.getInt(cMR.getColumnIndex("media_element_id")));
                    mr.setTitle(cMR.getString(cMR.getColumnIndex("media_title")));
                    mr.setDescription(cMR.getString(cMR.getColumnIndex("media_description")));
                    mr.setFilename(cMR.getString(cMR.getColumnIndex("media_filename")));
                    mr.setMediaType(cMR.getInt(cMR.getColumnIndex("media_type")));
                    mediaList.add(mr);
                }while(cMR.moveToNext());
            }
            cMR.close();
            dbConnector.close();
            return mediaList;
        }
        @Override
        protected void onPostExecute(List<Media_Record> result){
            // A non-empty list reports its size, hides the message, shows the grid and hands the
            // rows to the adapter.
            if(result != null && result.size()>0) {
                if(mCallBack != null){
                    mCallBack.mediaCountChanged(result.size());
                }
                mMediaListRecycler_InfoText.setVisibility(View.GONE);
                mMediaListRecycler.setVisibility(View.VISIBLE);
                mMediaListAdaptor.setNewData(result);
            }
            else{
                // An empty result still reports a count of 0 so listeners can clear any stale
                // count.
                if(mCallBack != null){
                    mCallBack.mediaCountChanged(0);
                }
                mMediaListRecycler_InfoText.setVisibility(View.VISIBLE);
                // The message starts invisible and fades in after one second over 1.2 seconds, so
                // a quick load that finds rows does not flash the empty text.
                mMediaListRecycler_InfoText.setAlpha(0.f);
                mMediaListRecycler_InfoText.animate()
                        .alpha(1.0f)
                        .alphaBy(1.f)
                        .setStartDelay(1000)
                        .setDuration(1200)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
                mMediaListRecycler.setVisibility(View.GONE);
            }
        }
    }
}
