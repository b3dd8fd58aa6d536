/*
 * Lets the user place points on ARCore planes at the screen centre and measure either straight
 * distances between pairs of points or the areas of closed groups of points. It can also record
 * video and take photos of the AR view. Each tap adds to mNodes. Every change then runs
 * updateResults, which turns mNodes into mDistances or mAreas depending on the mode switch, and
 * then redraw, which attaches nodes to the scene, rebuilds lines and labels and refreshes the
 * readout. Each photo and video gets a metadata record, a database row, a salted checksum and
 * validation keys. Measurements are handed to a static listener, set by launch, when the user
 * finishes or goes back.
 */
package com.lanlara.b2c.SDK.ARMeasure;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.CamcorderProfile;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.ar.core.Anchor;
import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.ux.TransformableNode;
import com.lanlara.b2c.Capture.CaptureActivity.Capture;
import com.lanlara.b2c.Capture.CaptureActivity.CaptureProfile;
import com.lanlara.b2c.Capture.CaptureActivity.location.LanlaRaLocationManager;
import com.lanlara.b2c.Capture.media.MetaData;
import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.R;
import com.lanlara.b2c.SDK.Util.EvidentialValidation;
import com.lanlara.b2c.Security.FileToMD5;
import com.lanlara.b2c.Security.SecurePreferences;
import com.lanlara.b2c.Security.Sha1Hash;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * AR measuring screen. The switch picks the mode: unchecked measures distances and checked
 * measures areas. Points, results and drawn scene nodes are kept in parallel lists that
 * updateResults and redraw rebuild after every change.
 */
@SuppressWarnings({"unused", "RedundantThrows", "ResultOfMethodCallIgnored"})
public class ARCameraActivity extends AppCompatActivity {

    private static final String TAG = ARCameraActivity.class.getSimpleName();

    // Intent extra keys that launch writes and onCreate reads. A missing int extra becomes -1 and
    // a missing reference becomes an empty string.
    public static final String EXTRA_QUEST_ID = "extra_quest_id";
    public static final String EXTRA_PARENT_ID = "extra_parent_id";
    public static final String EXTRA_PARENT_TYPE = "extra_parent_type";
    public static final String EXTRA_REFERENCE = "extra_reference";

    @BindView(R.id.measurementTextView) TextView mMeasurementTextView;

    @BindView(R.id.recordButton) FloatingActionButton mRecordButton;
    @BindView(R.id.areaPointButton) FloatingActionButton mAreaPointButton;

    @BindView(R.id.distanceAreaSwitch) Switch mDistanceAreaSwitch;
    @BindView(R.id.distanceAreaTextView) TextView mDistanceAreaTextView;

    @BindView(R.id.arMeasureView) View mArMeasureView;

    private CustomArFragment mArFragment;

    private VideoRecorder mVideoRecorder;
    private MetaData mCurrentVideoMetaData;

    // Placed points in tap order. The position of each node and its last-in-group flag decide both
    // how results are grouped and how lines are drawn.
    private ArrayList<CustomNode> mNodes = new ArrayList<>();
    // Filenames that cameraPressed records after each successful pixel copy.
    private ArrayList<String> mCapturedImages = new ArrayList<>();

    // Stored as-is in each media row. mParentId must be zero or more for saveBitmapToDisk to write
    // a photo at all.
    private int mQuestId = -1;
    private int mParentId = -1;
    private int mParentType = -1;

    private String mReference = "";

    // Sphere used to mark each placed point. It is built asynchronously in onCreate and stays null
    // until that finishes.
    private ModelRenderable mPlotPointRenderable;

    // Results for the current mode, rebuilt from mNodes by updateResults on every change.
    private ArrayList<Distance> mDistances = new ArrayList<>();
    // Results the user chose to keep when switching modes. They survive clearPoints and are merged
    // ahead of the current results in saveMeasurements.
    private ArrayList<Distance> mSavedDistances = new ArrayList<>();

    private ArrayList<Area> mAreas = new ArrayList<>();
    private ArrayList<Area> mSavedAreas = new ArrayList<>();

    // Line and label nodes from the last redraw. They are detached and dropped at the start of the
    // next redraw so that stale geometry never piles up.
    private ArrayList<Node> mDrawnLines = new ArrayList<>();
    private ArrayList<Node> mDrawnLabels = new ArrayList<>();

    private LanlaRaLocationManager mLocationManager;

    private static ARCameraActivityListener mListener;

    public static void launch(Context context, int questId, int parentId, int parentType,
                              String reference, ARCameraActivityListener listener) {

        // The listener is kept in a static field, because it cannot travel through the Intent.
        // saveMeasurements reports to it if it was set here; onDestroy lets it go at finish.
        mListener = listener;
        maybeLaunch(ArCoreApk.getInstance(), context, questId, parentId, parentType, reference, listener);
    }

    // Starts the screen only when ARCore reports the device as supported and requestInstall
    // returns INSTALLED. While availability is still transient, it re-checks itself 200 ms later
    // through a Handler. A declined install or an incompatible device is logged and nothing is
    // started. The context is cast to Activity, so the caller must pass an Activity.
    private static void maybeLaunch(ArCoreApk arCoreApk, Context context, int questId, int parentId,
                                    int parentType, String reference, ARCameraActivityListener listener) {

        ArCoreApk.Availability availability = arCoreApk.checkAvailability(context);
        if (availability.isTransient()) {
            new Handler().postDelayed(() -> maybeLaunch(arCoreApk, context, questId, parentId,
                    parentType, reference, listener), 200L);
        }
        if (availability.isSupported()) {
            try {
                // With the second argument true, requestInstall may prompt the user to install
                // ARCore. Any status other than INSTALLED launches nothing on this call.
                ArCoreApk.InstallStatus installStatus = arCoreApk.requestInstall((Activity) context, true);
                if (installStatus == ArCoreApk.InstallStatus.INSTALLED) {
                    Bundle bundle = new Bundle();

                    bundle.putInt(EXTRA_QUEST_ID, questId);
                    bundle.putInt(EXTRA_PARENT_ID, parentId);
                    bundle.putInt(EXTRA_PARENT_TYPE, parentType);
                    bundle.putString(EXTRA_REFERENCE, reference);

                    Intent intent = new Intent(context, ARCameraActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            } catch (UnavailableDeviceNotCompatibleException | UnavailableUserDeclinedInstallationException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arcamera);
        ButterKnife.bind(this);
        mArFragment = (CustomArFragment) getSupportFragmentManager().findFragmentById(R.id.ar_fragment);

        // Builds the point marker asynchronously: a sphere of radius 0.1 centred on the node
        // origin. plotPointPressed ignores taps until this assignment has run.
        MaterialFactory.makeOpaqueWithColor(this, new Color(getResources().getColor(R.color.crosshairColor)))
                .thenAccept(material -> mPlotPointRenderable = ShapeFactory.makeSphere(0.1f,
                        new Vector3(0.0f, 0.0f, 0.0f), material));

        Bundle arguments = getIntent().getExtras();

        if (arguments != null) {
            mQuestId = arguments.getInt(EXTRA_QUEST_ID, -1);
            mParentId = arguments.getInt(EXTRA_PARENT_ID, -1);
            mParentType = arguments.getInt(EXTRA_PARENT_TYPE, -1);
            mReference = arguments.getString(EXTRA_REFERENCE, "");
        }

        // Records the AR scene view at 480p, with the current screen orientation passed in as
        // well.
        mVideoRecorder = new VideoRecorder();
        int orientation = getResources().getConfiguration().orientation;
        mVideoRecorder.setVideoQuality(CamcorderProfile.QUALITY_480P, orientation);
        mVideoRecorder.setSceneView(mArFragment.getArSceneView());

        // Location recording starts once the location service connects. The collected items are
        // attached to the video metadata when a recording stops.
        mLocationManager = new LanlaRaLocationManager(this, new LanlaRaLocationManager.LocationManagerListener() {
            @Override
            public void onConnected() {
                mLocationManager.startRecordingLocations(null);
            }

            @Override
            public void onGooglePlayServicesError(int i) {

            }
        });
        mLocationManager.start();

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    // Stops an active recording before the screen leaves the foreground, so the video's checksum,
    // database row and validation keys are written.
    @Override
    protected void onPause() {
        if (mVideoRecorder.isRecording()) {
            toggleRecording();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mLocationManager.stop();
        // The caller's listener, and the screen it belongs to, are let go once this screen is done.
        if (isFinishing())
            mListener = null;
        super.onDestroy();
    }

    // Places a point at the centre of the content view, where the anchor and plot buttons aim. The
    // first hit from the current frame is used, and only hits whose trackable is exactly a Plane
    // are kept.
    @OnClick({R.id.anchorPointButton, R.id.plotPointButton})
    protected void plotPointPressed() {

        // The marker renderable is not ready yet, so the tap is dropped.
        if (mPlotPointRenderable == null) {
            return;
        }

        Frame frame = mArFragment.getArSceneView().getArFrame();
        View view = findViewById(android.R.id.content);

        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;

        Vector3 pt = new Vector3(x, y, 0f);

        if (frame != null) {

            List<HitResult> hitTestList = frame.hitTest(pt.x, pt.y);

            HitResult hit = (hitTestList.size() > 0) ? hitTestList.get(0) : null;

            if (hit != null) {
                Anchor anchor = hit.createAnchor();
                AnchorNode anchorNode = new AnchorNode(anchor);

                if (hit.getTrackable().getClass() != Plane.class) {
                    return;
                }

                // This value is stored as the new node's last-in-group flag. In distance mode it
                // alternates, because the node after a closed one starts a pair. For example,
                // three taps give the flags false, true, false. In area mode it is always false,
                // and only areaPointPressed closes a group.
                boolean connected = (!mDistanceAreaSwitch.isChecked()
                        && mNodes.size() > 0 && !mNodes.get(mNodes.size() - 1).isLastInGroup());

                // The plane is kept so that calculateAreaFromPoints can take its normal from the
                // group's first node.
                CustomNode node = new CustomNode(anchorNode, connected, (Plane) hit.getTrackable());
                mNodes.add(node);

                updateResults();
                redraw();
            }
        }
    }

    @OnClick(R.id.recordButton)
    protected void recordPressed() {
        toggleRecording();
    }

    // On start, a fresh metadata record is created with a new GUID, the medium movie profile and a
    // start time, and it is saved before recording begins. onToggleRecord gets that record's
    // filename and returns whether recording is now active. On stop, the same record is completed
    // with locations and a checksum.
    private void toggleRecording() {
        if (!mVideoRecorder.isRecording()) {
            mCurrentVideoMetaData = new MetaData(this);
            mCurrentVideoMetaData.loadFromSharedPreferences(this);
            mCurrentVideoMetaData.generateNewGUID();      // Create the GUID of this Video.
            mCurrentVideoMetaData.setCaptureProfile(this, CaptureProfile.getCaptureProfile(
                    Capture.CaptureQuality.MEDIUM,Capture.CaptureMode.MOVIE_FILE)); // Set to Medium Quality.
            mCurrentVideoMetaData.setStartTime(MetaData.GetUTCdatetimeAsDate());
            mCurrentVideoMetaData.save();
        }
        boolean recording = mVideoRecorder.onToggleRecord(mCurrentVideoMetaData.getVideoFilename());
        if (recording) {
            mRecordButton.setImageResource(R.drawable.round_stop);
        } else {
            mCurrentVideoMetaData.setLocationItems(mLocationManager.getLocationItems());
            // Create HASH for Video File.
            String calculatedHash = FileToMD5.fileToMD5(mCurrentVideoMetaData.getVideoFilename());
            if (calculatedHash != null) {
                calculatedHash = calculatedHash.toLowerCase();
                String hashString = Sha1Hash.sha1Hash(calculatedHash + "CHECKSUM_SALT_PLACEHOLDER");
                mCurrentVideoMetaData.setCheckSum(hashString);
                mCurrentVideoMetaData.save();

                //Stuff for the internal Database.
                Db_Connector database = new Db_Connector(this);
                ContentValues cv = new ContentValues();
                cv.put("quest_id", mQuestId);
                cv.put("media_description", mCurrentVideoMetaData.getStartTimeDisplayAsString());
                cv.put("media_title", "Video");
                cv.put("claim_ref", mReference);
                // Media type 1 marks a video row. saveBitmapToDisk writes 0 for photos.
                cv.put("media_type", 1);
                cv.put("media_upload_id", mCurrentVideoMetaData.getGUID());
                cv.put("media_parent_id", mParentId);
                cv.put("upload_selected", 1);
                cv.put("media_filename", mCurrentVideoMetaData.getVideoFilename());
                cv.put("media_parent_type", mParentType);

                database.open();
                database.insertNewMedia(cv);
                database.close();

                try {
                    EvidentialValidation evidentialValidation = new EvidentialValidation(this);
                    // Create the validation keys and store them in the keychain.
                    evidentialValidation.createValidationKeysAndStoreInKeychainForMetaDetails(mCurrentVideoMetaData);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }


            mRecordButton.setImageResource(R.drawable.round_videocam);
        }
    }

    // Copies the scene view's current pixels into a full-size ARGB bitmap. The copy runs on a
    // dedicated HandlerThread, so the callback and the file work stay off the main thread. The
    // thread is quit at the end of the callback, whether the copy succeeded or failed.
    @OnClick(R.id.camera_fab)
    protected void cameraPressed() {
        String filename = mArFragment.generateFilename();

        ArSceneView view = mArFragment.getArSceneView();

        // Create a bitmap the size of the scene view.
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);

        // Create a handler thread to offload the processing of the image.
        final HandlerThread handlerThread = new HandlerThread("PixelCopier");
        handlerThread.start();

        // Make the request to copy.
        PixelCopy.request(view, bitmap, (copyResult) -> {
            if (copyResult == PixelCopy.SUCCESS) {
                try {
                    saveBitmapToDisk(bitmap);
                    mCapturedImages.add(filename);
                } catch (IOException e) {
                    Snackbar.make(findViewById(android.R.id.content),
                            getString(R.string.unable_to_save_photo), Snackbar.LENGTH_LONG).show();
                }
            } else {
                Snackbar.make(findViewById(android.R.id.content),
                        getString(R.string.unable_to_save_photo), Snackbar.LENGTH_LONG).show();
            }
            handlerThread.quitSafely();
        }, new Handler(handlerThread.getLooper()));
    }

    // Writes the photo only when mParentId is zero or more, and otherwise just shows the failure
    // message. The order matters: the metadata and database row come first, then the JPEG at
    // quality 90, then the EXIF comment, and the checksum last. That way the hash covers the final
    // bytes of the file, including the EXIF change.
    private void saveBitmapToDisk(Bitmap bitmap) throws IOException {

        new SecurePreferences(this).getString("lanlara_current_dbname","invalid");

        // Each photo gets its own metadata record and GUID, which is also the media_upload_id in
        // the database row.
        MetaData metaData = new MetaData(this);
        metaData.loadFromSharedPreferences(this);
        metaData.generateNewGUID();
        metaData.setStartTime(getUTCdatetimeAsDate());
        metaData.setExportMedia("true");
        metaData.save();
        String filename = metaData.getPhotoFilename();

        if (mParentId >= 0) {

            //Stuff for the internal Database.
            Db_Connector cv_db = new Db_Connector(this);
            ContentValues cv = new ContentValues();
            cv.put("quest_id", mQuestId);
            cv.put("media_description", metaData.getStartTimeDisplayAsString());
            cv.put("media_title", "Photo");
            cv.put("claim_ref", mReference);
            cv.put("media_type", 0);
            cv.put("media_upload_id", metaData.getGUID());
            cv.put("media_parent_id", mParentId);
            cv.put("media_filename", metaData.getPhotoFilename());
            cv.put("upload_selected", 1);
            cv.put("media_parent_type", mParentType);

            cv_db.open();
            cv_db.insertNewMedia(cv);
            cv_db.close();

            // The stream is closed only after compress returns. An IOException here goes up to
            // cameraPressed, which shows the failure message.
            FileOutputStream out = new FileOutputStream(filename);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();

            // add watermark
            ExifInterface exif = new ExifInterface(filename);
            exif.setAttribute(ExifInterface.TAG_USER_COMMENT, "EVIID");
            exif.saveAttributes();

            /// ADD CHECKSUM TO METADATA
            String base_md5 = FileToMD5.fileToMD5(filename);
            if(base_md5!=null){
                String hash = base_md5.toLowerCase();
                String hashString = Sha1Hash.sha1Hash(hash + "CHECKSUM_SALT_PLACEHOLDER");
                metaData.setCheckSum(hashString);
                metaData.setExportMedia("true");
                metaData.save();
            }
            EvidentialValidation EvidentialVal = new EvidentialValidation(this);
            EvidentialVal.createValidationKeysAndStoreInKeychainForMetaDetails(metaData);

            Snackbar.make(findViewById(android.R.id.content), getString(R.string.photo_saved),
                    Snackbar.LENGTH_LONG).show();
        } else {
            Snackbar.make(findViewById(android.R.id.content),
                    getString(R.string.unable_to_save_photo), Snackbar.LENGTH_LONG).show();
        }
    }

    @SuppressWarnings("ConstantConditions")
    public static Date getUTCdatetimeAsDate()
    {
        //note: doesn't check for null
        return StringDateToDate(getUTCdatetimeAsString());
    }

    // Formats the current instant in UTC with the pattern ddMMyyyy_HHmmss, so anything below whole
    // seconds is dropped.
    public static String getUTCdatetimeAsString()
    {
        final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date());
    }
    private final static String DATE_FORMAT = "ddMMyyyy_HHmmss";
    // Parses text in the ddMMyyyy_HHmmss pattern. On a ParseException it logs the trace and
    // returns null.
    public static Date StringDateToDate(String StrDate)
    {
        Date dateToReturn = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);

        try
        {
            dateToReturn = dateFormat.parse(StrDate);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        return dateToReturn;
    }


    // Closes the current area group by flagging its newest point. The next point then starts a new
    // group, and updateResults measures the closed one.
    @OnClick(R.id.areaPointButton)
    protected void areaPointPressed() {
        if (mNodes.size() > 0) {
            mNodes.get(mNodes.size() - 1).setLastInGroup(true);
            updateResults();
            redraw();
        }
    }

    @OnClick(R.id.clearPointsButton)
    protected void clearPressed() {

        new AlertDialog.Builder(this)
                .setTitle(R.string.clear_ar_points_title)
                .setMessage(R.string.clear_ar_points_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> clearPoints())
                .setNegativeButton(R.string.no, null).show();
    }

    // Detaches the newest point's anchor node from the scene before dropping it. redraw only
    // attaches nodes, so without this step the marker would stay visible.
    @OnClick(R.id.undoButton)
    protected void undoPressed() {

        if (mNodes.size() > 0) {
            mNodes.get(mNodes.size() - 1).getNode().setParent(null);
            mNodes.remove(mNodes.size() - 1);
            updateResults();
            redraw();
        }
    }

    // Reports the measurements to the listener before the screen finishes.
    @OnClick(R.id.doneButton)
    protected void donePressed() {
        saveMeasurements();
        finish();
    }

    // The activity is finished first and the measurements are reported afterwards. Both paths hand
    // the same merged lists to the listener.
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveMeasurements();
    }

    // Builds fresh lists with the kept results first and the current mode's results after them, so
    // the listener never holds this screen's own lists.
    private void saveMeasurements() {
        ArrayList<Distance> distances = new ArrayList<>();
        distances.addAll(mSavedDistances);
        distances.addAll(mDistances);

        ArrayList<Area> areas = new ArrayList<>();
        areas.addAll(mSavedAreas);
        areas.addAll(mAreas);

        // No listener is left when the screen came back without launch, as after the process was
        // recreated.
        if (mListener != null)
            mListener.measurementsCaptured(distances, areas);
    }

    // Runs after the switch has already flipped, so it looks at the mode being left. For example,
    // if the switch is now unchecked and areas exist, the user is asked whether to keep them. Yes
    // copies them into the saved list, and either answer then clears all points. With nothing to
    // keep, it clears at once.
    @OnCheckedChanged(R.id.distanceAreaSwitch)
    protected void distanceAreaSwitchValueChanged(Switch theSwitch) {

        mDistanceAreaTextView.setText(theSwitch.isChecked() ? R.string.area : R.string.distance);

        boolean shouldClear = (!mDistanceAreaSwitch.isChecked() && mAreas.size() > 0)
                || (mDistanceAreaSwitch.isChecked() && mDistances.size() > 0);

        if (shouldClear) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.save_measurements_title)
                    .setMessage(R.string.save_measurements_message)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        if (!mDistanceAreaSwitch.isChecked()) {
                            mSavedAreas.addAll(mAreas);
                        } else {
                            mSavedDistances.addAll(mDistances);
                        }
                        clearPoints();
                    })
                    .setNegativeButton(R.string.no, (dialog, which) -> clearPoints()).show();
        } else {
            clearPoints();
        }
    }

    @OnClick(R.id.backButton)
    protected void backPressed() {
        onBackPressed();
    }

    // Takes the point and line nodes out of the scene and empties the point and result lists. Kept
    // results are not touched. updateResults and redraw then bring the readout and labels in line
    // with the empty state.
    private void clearPoints() {
        mNodes.forEach(liveNode -> liveNode.getNode().setParent(null));
        mDrawnLines.forEach(line -> line.setParent(null));

        mNodes.clear();
        mDistances.clear();
        mAreas.clear();

        updateResults();
        redraw();
    }

    // Recomputes results from mNodes for the current mode only. Distance mode pairs nodes by
    // position alone: five nodes give the rows [0,1], [2,3] and [4], so two distances are produced
    // and the lone last node is ignored. Area mode cuts mNodes after each flagged node, so points
    // after the last flag are not measured yet.
    private void updateResults() {
        if (!mDistanceAreaSwitch.isChecked()) {
            ArrayList<ArrayList<AnchorNode>> task = new ArrayList<>();
            mNodes.forEach(node -> {
                if (task.size() > 0 && task.get(task.size() - 1).size() < 2) {
                    task.get(task.size() - 1).add(node.getNode());
                } else {
                    ArrayList<AnchorNode> array = new ArrayList<>();
                    array.add(node.getNode());
                    task.add(array);
                }
            });
            mDistances.clear();
            for (ArrayList<AnchorNode> row : task) {
                if (row.size() == 2) {
                    Anchor a0 = row.get(0).getAnchor();
                    Anchor a1 = row.get(1).getAnchor();
                    // A pair is skipped if either anchor node has no anchor.
                    if (a0 != null && a1 != null) {
                        Pose p0 = a0.getPose();
                        Pose p1 = a1.getPose();

                        // Straight-line distance between the two anchor poses, in ARCore world
                        // units (metres). For example, poses at (0,0,0) and (0.3,0,0.4) give 0.5.
                        float distance = (float) Math.sqrt(
                                (p0.tx() - p1.tx()) * (p0.tx() - p1.tx()) +
                                        (p0.ty() - p1.ty()) * (p0.ty() - p1.ty()) +
                                        (p0.tz() - p1.tz()) * (p0.tz() - p1.tz())
                        );
                        mDistances.add(new Distance(distance));
                    }
                }
            }
        } else {
            mAreas.clear();

            ArrayList<ArrayList<CustomNode>> task = new ArrayList<>();
            ArrayList<CustomNode> list = new ArrayList<>();

            // Each group is copied before list is cleared, so the rows in task do not share one
            // list.
            for (int i = 0; i < mNodes.size(); i++) {
                list.add(mNodes.get(i));
                if (mNodes.get(i).isLastInGroup()) {
                    task.add(new ArrayList<>(list));
                    list.clear();
                }
            }

            for (int i = 0; i < task.size(); i++) {
                double area = calculateAreaFromPoints(task.get(i));
                // Zero results, from fewer than three points, are discarded.
                if (area > 0)
                    mAreas.add(new Area(area));
            }

        }
    }

    // Returns the area of one closed polygon of anchors on a plane, or 0 when fewer than three
    // points are given. The shoelace sum is signed by winding order; its size is the area.
    private double calculateAreaFromPoints(ArrayList<CustomNode> nodes) {
        if (nodes.size() < 3) {
            return 0;
        }

        // The plane's local Y axis, mapped into world space and scaled by 0.01, serves as the
        // polygon normal. Only its direction and the ratio used below matter, so the scale cancels
        // out.
        float[] planeAxis = nodes.get(0).getPlane().getCenterPose().getTransformedAxis(1, 0.01f);

        if (planeAxis.length < 3) {
            return 0;
        }

        Vector3 normal = new Vector3(planeAxis[0], planeAxis[1], planeAxis[2]);
        ArrayList<Vector3> verticle = new ArrayList<>();

        nodes.forEach(node -> {
            verticle.add(new Vector3(
                    node.getNode().getAnchor().getPose().tx(),
                    node.getNode().getAnchor().getPose().ty(),
                    node.getNode().getAnchor().getPose().tz()
            ));
        });
        // The first vertex is appended again at index n, so the wrap-around term below can read
        // index n as the start point.
        verticle.add(new Vector3(
                nodes.get(0).getNode().getAnchor().getPose().tx(),
                nodes.get(0).getNode().getAnchor().getPose().ty(),
                nodes.get(0).getNode().getAnchor().getPose().tz()
        ));

        int n = nodes.size();

        float Nx = normal.x > 0 ? normal.x : -normal.x;
        float Ny = normal.y > 0 ? normal.y : -normal.y;
        float Nz = normal.z > 0 ? normal.z : -normal.z;

        // The polygon is projected onto the two axes other than the normal's largest component,
        // which keeps the projection from collapsing. For a floor, the normal points along y, so x
        // and z are used.
        int coord; // coord = 1, 2, or 3 for x, y, or z coord; the largest normal component is dropped
        if (Nx > Ny) {
            coord = (Nx > Nz) ? 1 : 3;
        } else {
            coord = (Ny > Nz) ? 2 : 3;
        }

        float area = 0.0f;

        // Sums each middle vertex times the difference of its neighbours' other coordinate, over i
        // from 1 to n-1. This is twice the signed area of the projection. Worked case: a floor
        // square with vertices (x,z) at (0,0), (0.5,0), (0.5,0.5), (0,0.5) gives 0, -0.25 and
        // -0.25.
        switch(coord) {
            case 1:
                for (int i = 1, j = 2, k = 0; i < n; i++, j++, k++)
                    area += (verticle.get(i).y * (verticle.get(j).z - verticle.get(k).z));
                break;
            case 2:
                for (int i = 1, j = 2, k = 0; i < n; i++, j++, k++)
                    area += (verticle.get(i).z * (verticle.get(j).x - verticle.get(k).x));
                break;
            case 3:
                for (int i = 1, j = 2, k = 0; i < n; i++, j++, k++)
                    area += (verticle.get(i).x * (verticle.get(j).y - verticle.get(k).y));
                break;
        }
        // Adds the term for the start vertex, whose neighbours are index 1 and index n-1. For the
        // square this adds 0, so the sum is -0.5.
        switch(coord) {
            case 1:
                area += (verticle.get(n).y * (verticle.get(1).z - verticle.get(n-1).z));
                break;
            case 2:
                area += (verticle.get(n).z * (verticle.get(1).x - verticle.get(n-1).x));
                break;
            case 3:
                area += (verticle.get(n).x * (verticle.get(1).y - verticle.get(n-1).y));
                break;
        }

        // Scaling by the normal's length over twice its chosen component turns the projected
        // double area back into the true planar area. For the floor square, 0.01 / (2 * 0.01) =
        // 0.5, so -0.5 becomes -0.25, and the absolute value gives 0.25 square metres.
        float an = (float) Math.sqrt(Nx * Nx + Ny * Ny + Nz * Nz);
        switch(coord) {
            case 1:
                area *= (an / (2 * normal.x));
                break;
            case 2:
                area *= (an / (2 * normal.y));
                break;
            case 3:
                area *= (an / (2 * normal.z));
        }

        return Math.abs(area);
    }

    // Rebuilds all visible geometry from mNodes. New nodes get attached with a marker, old lines
    // and labels are dropped, lines are redrawn for the current mode, and the area button
    // visibility is decided. Lines and labels are added to their lists inside async callbacks, so
    // they only become removable by a later redraw once those callbacks have run.
    private void redraw() {
        mAreaPointButton.setVisibility(View.GONE);

        mDrawnLines.forEach(line -> line.setParent(null));
        mDrawnLines.clear();

        mDrawnLabels.forEach(label -> label.setParent(null));
        mDrawnLabels.clear();

        for (CustomNode liveNode : mNodes) {
            AnchorNode aNode = liveNode.getNode();

            // A node with no parent is new. Only new nodes get a marker, so repeated redraws do
            // not stack spheres on the same point. The min and max scale are set almost equal,
            // which holds the marker at a near-fixed size.
            if (aNode.getParent() == null) {
                aNode.setParent(mArFragment.getArSceneView().getScene());

                TransformableNode pointNode = new TransformableNode(mArFragment.getTransformationSystem());
                pointNode.setParent(aNode);
                pointNode.setRenderable(mPlotPointRenderable);
                pointNode.getScaleController().setMaxScale(0.075f);
                pointNode.getScaleController().setMinScale(0.074f);
                pointNode.select();
            }
        }

        if (mNodes.size() > 1) {

            if (!mDistanceAreaSwitch.isChecked()) {
                // Distance mode joins a node to the next only when it is not last in its group.
                // Given the alternating flags, this draws one line per pair and none between
                // pairs.
                for (int i = 1; i < mNodes.size(); i++) {
                    if (!mNodes.get(i - 1).isLastInGroup()) {
                        drawLineBetweenNodes(mNodes.get(i - 1).getNode(), mNodes.get(i).getNode());
                    }
                }
            } else {
                for (int i = 1; i < mNodes.size(); i++) {

                    if (!mNodes.get(i - 1).isLastInGroup()) {
                        drawLineBetweenNodes(mNodes.get(i - 1).getNode(), mNodes.get(i).getNode());

                        // At a group's closing point, or at the newest point of an open group, a
                        // closing edge back to the group's first point is drawn once the group has
                        // three or more points. The walk back stops at index 0 or just after the
                        // previous flagged node. For example, with nodes 0 to 3 unflagged and i
                        // equal to 3, j goes down to 0 and the edge joins node 3 to node 0.
                        if (mNodes.get(i).isLastInGroup() || i == mNodes.size() - 1) {
                            if (i >= 2 && !mNodes.get(i - 2).isLastInGroup()) {
                                int j = i - 2;
                                AnchorNode start = mNodes.get(i - 1).getNode();
                                while (i > 1 && j >= 0) {
                                    if (j == 0 || mNodes.get(j - 1).isLastInGroup()) {
                                        start = mNodes.get(j).getNode();
                                        break;
                                    }
                                    j--;
                                }
                                drawLineBetweenNodes(start, mNodes.get(i).getNode());
                            }
                        }
                    }
                }

                // The close-area button appears when the open group, made up of the points after
                // the newest flagged node, has at least three points. If no node is flagged, three
                // or more points in total are enough.
                if (mNodes.size() >= 3) {
                    for(int i = mNodes.size() - 1; i >= 0; i--) {
                        if (i == 0) {
                            mAreaPointButton.setVisibility(View.VISIBLE);
                            break;
                        } else if (mNodes.get(i).isLastInGroup()) {
                            if (mNodes.size() - i > 3) {
                                mAreaPointButton.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    }
                }
            }
        }

        drawMeasurementLabels();
    }

    // In distance mode, each distance is labelled at the midpoint of nodes 2i and 2i+1, facing
    // along the pair. The text view then shows the newest area in area mode or the newest distance
    // in distance mode, and it is hidden when there is nothing to show.
    private void drawMeasurementLabels() {
        if (!mDistanceAreaSwitch.isChecked() && mDistances.size() > 0) {

            for (int i = 0; i < mDistances.size(); i++) {
                // A label is made only when both nodes of pair i exist. For example, with three
                // nodes only pair 0, made of nodes 0 and 1, gets a label.
                if (mNodes.size() >= (i + 1) * 2) {
                    AnchorNode nodeA = mNodes.get(((i + 1) * 2) - 1).getNode();
                    AnchorNode nodeB = mNodes.get(((i + 1) * 2) - 2).getNode();

                    Vector3 point1 = nodeA.getWorldPosition();
                    Vector3 point2 = nodeB.getWorldPosition();

                    Vector3 difference = Vector3.subtract(point1, point2);
                    Vector3 directionFromTopToBottom = difference.normalized();
                    Quaternion rotationFromAToB = Quaternion.lookRotation(directionFromTopToBottom, Vector3.up());

                    View measurementLabel = LayoutInflater.from(this).inflate(R.layout.measurement_label, null);
                    ((TextView) measurementLabel).setText(String.format(Locale.getDefault(), "%.2fcm", mDistances.get(i).inCentimeters()));

                    // The label renderable builds asynchronously. The points and the rotation are
                    // worked out beforehand, so the callback places the label with positions taken
                    // when redraw ran.
                    ViewRenderable.builder().setView(this, measurementLabel).build().thenAccept(renderable -> {

                        TransformableNode labelTransformableNode = new TransformableNode(mArFragment.getTransformationSystem());
                        labelTransformableNode.setParent(nodeA);
                        labelTransformableNode.setRenderable(renderable);
                        labelTransformableNode.setWorldPosition(Vector3.add(point1, point2).scaled(.5f));
                        labelTransformableNode.setWorldRotation(rotationFromAToB);

                        labelTransformableNode.setLocalPosition(new Vector3(
                                labelTransformableNode.getLocalPosition().x,
                                labelTransformableNode.getLocalPosition().y,
                                labelTransformableNode.getLocalPosition().z));

                        labelTransformableNode.getScaleController().setMaxScale(0.5f);
                        labelTransformableNode.getScaleController().setMinScale(0.1f);

                        mDrawnLabels.add(labelTransformableNode);
                    });
                }
            }
        }

        mMeasurementTextView.setVisibility(View.VISIBLE);

        if (mDistanceAreaSwitch.isChecked() && mAreas.size() > 0) {
            mMeasurementTextView.setText(String.format(Locale.getDefault(), "%.2fcm\u00B2",
                    mAreas.get(mAreas.size() - 1).inCentimetresSquared()));
        } else if (!mDistanceAreaSwitch.isChecked() && mDistances.size() > 0) {
            mMeasurementTextView.setText(String.format(Locale.getDefault(), "%.2fcm",
                    mDistances.get(mDistances.size() - 1).inCentimeters()));
        } else {
            mMeasurementTextView.setVisibility(View.GONE);
        }
    }

    // Both endpoints are attached to the scene first, so their world positions are valid. The line
    // is a thin cube as long as the distance between the points, centred on their midpoint and
    // turned to look from B towards A. It is parented to nodeA, so it follows that anchor.
    private void drawLineBetweenNodes(AnchorNode nodeA, AnchorNode nodeB) {
        nodeA.setParent(mArFragment.getArSceneView().getScene());
        nodeB.setParent(mArFragment.getArSceneView().getScene());


        Vector3 point1 = nodeA.getWorldPosition();
        Vector3 point2 = nodeB.getWorldPosition();

        final Vector3 difference = Vector3.subtract(point1, point2);
        final Vector3 directionFromTopToBottom = difference.normalized();
        final Quaternion rotationFromAToB = Quaternion.lookRotation(directionFromTopToBottom, Vector3.up());

        MaterialFactory.makeOpaqueWithColor(this, new Color(getResources().getColor(R.color.colorAccent)))
                .thenAccept(material -> {
                    ModelRenderable lineRenderable = ShapeFactory.makeCube(new Vector3(.0025f, .0025f, difference.length()),
                            Vector3.zero(), material);

                    TransformableNode lineTransformableNode = new TransformableNode(mArFragment.getTransformationSystem());
                    lineTransformableNode.setParent(nodeA);
                    lineTransformableNode.setRenderable(lineRenderable);
                    lineTransformableNode.setWorldPosition(Vector3.add(point1, point2).scaled(.5f));
                    lineTransformableNode.setWorldRotation(rotationFromAToB);

                    lineTransformableNode.setLocalPosition(new Vector3(
                            lineTransformableNode.getLocalPosition().x,
                            lineTransformableNode.getLocalPosition().y,
                            lineTransformableNode.getLocalPosition().z));

                    mDrawnLines.add(lineTransformableNode);
                });
    }

    // Draws mArMeasureView into a new bitmap. The size comes from its layout params, so those must
    // hold concrete positive pixel sizes: createBitmap rejects the negative MATCH_PARENT and
    // WRAP_CONTENT constants.
    private Bitmap loadBitmapFromView() {
        Bitmap b = Bitmap.createBitmap(mArMeasureView.getLayoutParams().width,
                mArMeasureView.getLayoutParams().height,
                Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(b);

        mArMeasureView.layout(mArMeasureView.getLeft(), mArMeasureView.getTop(),
                mArMeasureView.getRight(), mArMeasureView.getBottom());

        mArMeasureView.draw(c);
        return b;
    }

    // One placed point. It holds the anchor node in the scene, the plane it was hit on, and a flag
    // telling whether it closes its group. updateResults and redraw read that flag to split mNodes
    // into pairs in distance mode or polygons in area mode.
    private class CustomNode {

        AnchorNode mNode;
        boolean mIsLastInGroup;
        Plane mPlane;

        CustomNode(AnchorNode node, boolean isLastInGroup, Plane plane) {
            mNode = node;
            mIsLastInGroup = isLastInGroup;
            mPlane = plane;
        }

        AnchorNode getNode() {
            return mNode;
        }

        boolean isLastInGroup() {
            return mIsLastInGroup;
        }

        Plane getPlane() {
            return mPlane;
        }

        public void setLastInGroup(boolean isLastInGroup) {
            mIsLastInGroup = isLastInGroup;
        }
    }
}
