/*
 * Drives ARCameraActivity under Robolectric, with Device_StandIn installed before each test. Each
 * test starts the screen through launch, then moves the camera by setting a pose on the AR
 * fragment's frame relative to the starting pose and clicks the plot button, so each distance and
 * area follows from known offsets. The listener given to launch keeps the lists handed back on
 * done in mDistances and mAreas. Other tests take a photo or record a video and read the resulting
 * table_media rows and MetaData sidecars for claim CLM-AR.
 */
package com.lanlara.b2c.SDK.ARMeasure;

import static com.lanlara.b2c.Main_Looper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ar.core.Frame;
import com.google.ar.core.Pose;
import com.lanlara.b2c.Capture.media.MetaData;
import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Security.SecurePreferences;
import com.lanlara.b2c.stubs.device.Device_StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ARCameraActivityTest {

    private final Context mContext = RuntimeEnvironment.getApplication();
    private ActivityController<ARCameraActivity> mController;
    private ARCameraActivity mActivity;
    private Frame mFrame;
    /**
     * Camera pose at launch; every plotAt offset is composed onto it, so offsets are measured from
     * the start and do not add up from one move to the next.
     */
    private Pose mStartPose;
    private ArrayList<Distance> mDistances;
    private ArrayList<Area> mAreas;

    @Before
    public void setUp() throws Exception {
        Device_StandIn.install();
    }

    /** Starts the screen through its public launch, from a host activity, for claim "CLM-AR". */
    private void launch(int parentId) {
        Activity host = Robolectric.setupActivity(Activity.class);
        // The 5 and 2 are the same in every test; parentId varies, and with -1 a photo is not
        // saved, as photoWithoutParentIsNotSavedAndNeverSaysSaved checks.
        ARCameraActivity.launch(host, 5, parentId, 2, "CLM-AR", (distances, areas) -> {
            mDistances = distances;
            mAreas = areas;
        });
        mController = Robolectric.buildActivity(ARCameraActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        mActivity = mController.get();
        mFrame = ((CustomArFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.ar_fragment))
                .getArSceneView().getArFrame();
        mStartPose = mFrame.getCameraPose();
    }

    /** ButterKnife ignores a second click until the main looper has run. */
    private void click(int id) {
        mActivity.findViewById(id).performClick();
        // Idling after each click lets ButterKnife accept the next click, so multi-click sequences
        // in the helpers are not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the camera (dx, dz) metres across the floor from where it started and plots a point. */
    private void plotAt(float dx, float dz) {
        // With a y offset of 0 the camera stays at its starting height and moves only across the
        // floor plane.
        mFrame.setCameraPose(Pose.makeTranslation(dx, 0f, dz).compose(mStartPose));
        click(R.id.plotPointButton);
    }

    private String shown() {
        TextView view = mActivity.findViewById(R.id.measurementTextView);
        // Returns an empty string while the text view is hidden, which is how the absence of a
        // measurement is checked.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /** Switches between distance and area and answers the save-measurements dialog. */
    private void switchMode(int answer) {
        click(R.id.distanceAreaSwitch);
        // The save-measurements dialog: the tests show that the positive button keeps the points
        // already measured and the negative button drops them.
        ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In area mode: a 0.5 m square, counter-clockwise seen from above, closed. */
    private void plotSquareAndClose() {
        plotAt(0f, 0f);
        plotAt(0f, 0.5f);
        plotAt(0.5f, 0.5f);
        plotAt(0.5f, 0f);
        click(R.id.areaPointButton);
    }

    /** Takes a photo and waits for the pixel-copy thread that saves it to finish. */
    private void takePhoto() throws InterruptedException {
        click(R.id.camera_fab);
        // The photo is saved on a thread named PixelCopier; joining each such thread for up to 20
        // s waits for the file before the looper runs the follow-up work.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("PixelCopier")) {
                thread.join(20000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The claim's media rows as "type:filename". */
    private List<String> mediaRows() {
        Db_Connector db = new Db_Connector(mContext);
        db.open();
        List<String> rows = new ArrayList<>();
        // Each row becomes media_type, a colon and the file path, so substring(2) gives the path
        // for the one-digit types 0 and 1.
        try (Cursor c = db.getAllMediaForClaim("CLM-AR")) {
            while (c.moveToNext()) {
                rows.add(c.getInt(c.getColumnIndexOrThrow("media_type")) + ":"
                        + c.getString(c.getColumnIndexOrThrow("media_filename")));
            }
        }
        db.close();
        return rows;
    }

    private static MetaData sidecarOf(String mediaFile) {
        MetaData metaData = new MetaData(RuntimeEnvironment.getApplication());
        metaData.loadMetaDataForMedia(mediaFile);
        return metaData;
    }

    @Test
    public void twoPointsPlottedAfterMovingTheCameraGiveThatDistance() {
        launch(-1);
        plotAt(0f, 0f);
        plotAt(0.3f, 0.4f);
        // Points 0.3 m and 0.4 m apart on the two floor axes are sqrt(0.09 + 0.16) = 0.5 m apart,
        // shown as 50.00cm.
        assertEquals("50.00cm", shown());
    }

    @Test
    public void fourPointsClosingASquareGiveItsArea() {
        launch(-1);
        // Before any point is plotted, the mode switch is a plain click with no dialog answered.
        click(R.id.distanceAreaSwitch);
        plotSquareAndClose();
        assertEquals("2500.00cm\u00B2", shown());
    }

    @Test
    public void fourPointsTappedClockwiseGiveTheSquaresArea() {
        launch(-1);
        click(R.id.distanceAreaSwitch);
        plotAt(0f, 0f);
        plotAt(0.5f, 0f);
        plotAt(0.5f, 0.5f);
        plotAt(0f, 0.5f);
        click(R.id.areaPointButton);
        // Tapping clockwise gives the same positive area as counter-clockwise, so the winding
        // direction does not change the sign.
        assertEquals("2500.00cm\u00B2", shown());
    }

    @Test
    public void undoRemovesTheLastPoint() {
        launch(-1);
        plotAt(0f, 0f);
        plotAt(0.3f, 0f);
        click(R.id.undoButton);
        // After undo only one point remains, so nothing is shown; the next point at (0, 0.2)
        // measures 20 cm from the first.
        assertEquals("", shown());
        plotAt(0f, 0.2f);
        assertEquals("20.00cm", shown());
    }

    @Test
    public void doneHandsSavedAndLiveMeasurementsToTheListener() {
        launch(-1);
        plotAt(0f, 0f);
        plotAt(0.3f, 0f);
        // Answering yes keeps the 30 cm distance as a saved measurement before the screen changes
        // to area mode.
        switchMode(AlertDialog.BUTTON_POSITIVE);
        plotSquareAndClose();
        click(R.id.doneButton);

        // Done finishes the screen and hands over both the saved distance and the area still on
        // screen, one of each.
        assertTrue(mActivity.isFinishing());
        assertEquals(1, mDistances.size());
        assertEquals(30.0, mDistances.get(0).inCentimeters(), 0.01);
        assertEquals(1, mAreas.size());
        assertEquals(2500.0, mAreas.get(0).inCentimetresSquared(), 0.1);
    }

    @Test
    public void aScreenBackWithoutLaunchReportsToNoOldListener() {
        launch(-1);
        click(R.id.doneButton);
        // The screen is destroyed and a new one is built from the same intent, and mDistances is
        // cleared, so any call to the first listener would show up.
        mController.pause().stop().destroy();
        mDistances = null;
        // as after the process was recreated: the screen comes back from its intent alone
        ARCameraActivity again = Robolectric.buildActivity(ARCameraActivity.class, mActivity.getIntent()).setup().get();
        again.findViewById(R.id.doneButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
        // The listener from the first launch stays uncalled when done is clicked on a screen that
        // launch did not start.
        assertNull(mDistances);
    }

    @Test
    public void answeringNoWhenSwitchingModeDropsTheOldPoints() {
        launch(-1);
        plotAt(0f, 0f);
        plotAt(0.3f, 0f);
        switchMode(AlertDialog.BUTTON_NEGATIVE);
        click(R.id.doneButton);
        // Answering no dropped the 30 cm distance, so done hands over an empty list.
        assertTrue(mDistances.isEmpty());
    }

    @Test
    public void photoLeavesJpegSidecarAndMediaRow() throws Exception {
        // Parent id 3 gives the photo a parent, so it is saved and gets a row.
        launch(3);
        takePhoto();

        String photo = mediaRows().get(0).substring(2);
        assertTrue(mediaRows().get(0).startsWith("0:") && photo.endsWith(".yrfcip"));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(photo)) {
            assertEquals(2, in.read(head));
        }
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the file holds JPEG data even though it
        // is named .yrfcip.
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);
        assertEquals(40, sidecarOf(photo).getCheckSum().length());
    }

    @Test
    public void photoWithoutParentIsNotSavedAndNeverSaysSaved() throws Exception {
        launch(-1);
        takePhoto();
        List<String> messages = new ArrayList<>();
        // Waits until a Snackbar is in view; texts collect in messages across passes, so the first
        // one seen is checked.
        waitFor(20000, () -> snackbarTexts(mActivity.getWindow().getDecorView(), messages));
        assertEquals(mActivity.getString(R.string.unable_to_save_photo), messages.get(0));
        assertFalse(messages.contains(mActivity.getString(R.string.photo_saved)));
        assertTrue(mediaRows().isEmpty());
    }

    /** Collects the texts of the Snackbars in view; true when there is one. */
    private static boolean snackbarTexts(View view, List<String> texts) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                snackbarTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        // True once any text has been collected, in this call or an earlier one, since texts keeps
        // them.
        return !texts.isEmpty();
    }

    @Test
    public void videoCarriesThisScreensLocationAndNoOtherRecordingsBookmarks() throws Exception {
        // Bookmarks left in preferences by another recording must not be written into this video's
        // sidecar.
        new SecurePreferences(mContext).edit().putString("bookmarks", "{ \"ClosedCaption\":[{\"start\":\"1\"}]}").apply();
        launch(3);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        // The location is delivered and the looper run before recording starts, so the screen
        // already holds it when the video begins.
        shadowOf(mContext.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        click(R.id.recordButton);
        // The first click starts recording and the second stops it, and the video row and sidecar
        // are expected to be written by then.
        click(R.id.recordButton);

        String video = mediaRows().get(0).substring(2);
        assertTrue(mediaRows().get(0).startsWith("1:") && new File(video).length() > 0);
        MetaData metaData = sidecarOf(video);
        // Position data is latitude, longitude and accuracy, comma-separated and ending in a
        // semicolon.
        assertEquals("51.5,-0.12,5.0;", metaData.getPositionData());
        assertEquals("", metaData.getBookmarks());
    }
}
