/*
 * Robolectric tests that drive CaptureActivity2 from launch to saved media. Each screen test
 * builds the activity through an ActivityController, waits until its Capture2 engine reports READY
 * with a session open, clicks the buttons the activity places in its frames, and then polls the
 * media table through Db_Connector until the expected rows appear. Saved files are read from disk,
 * and each media file's sidecar is loaded and its checksum compared with one computed from the
 * file. The controller is kept in a field so tearDown can close whichever screen a test opened.
 * Further tests cover low storage, a missing camera, bundle defaults and the shutdown order of the
 * live barcode processor.
 */
package com.lanlara.b2c.Capture.CaptureActivity;

import static com.lanlara.b2c.Main_Looper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.lanlara.b2c.Capture.media.MetaData;
import com.lanlara.b2c.Capture.secure.Settings;
import com.lanlara.b2c.Capture.util.AppBundle;
import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Security.FileToMD5;
import com.lanlara.b2c.Security.Sha1Hash;
import com.lanlara.b2c.stubs.device.Device_StandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.Job;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivity2Test {

    /**
     * Element id that launchPhoto and launchVideo pass to the screen and that the count and column
     * helpers query, so rows saved by the screen are found; count(-1, ...) looks outside it.
     */
    private static final int ELEMENT_ID = 7;
    /**
     * Set by start and by the no-camera test; it stays null in tests that build no screen, which
     * is why tearDown checks it.
     */
    private ActivityController<? extends CaptureActivity2> mController;
    /**
     * Becomes "finished" only through the captureFinished callback that launchPhoto registers.
     */
    private String mCaptured;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so it is in place before any screen is built and before
        // pointCameraAt is called.
        Device_StandIn.install();
    }

    @After
    public void tearDown() {
        // JUnit makes a new instance per test, so this is null unless the current test built a
        // screen.
        if (mController != null) {
            mController.pause().stop().destroy();
        }
    }

    /** Opens the screen the way the media browser's photo button does. */
    private CaptureActivity2 launchPhoto() {
        // A plain Activity acts as the caller, so the intent that launch starts can be read back
        // from its shadow as the next started activity.
        Activity browser = Robolectric.setupActivity(Activity.class);
        // The mode goes in as its ordinal, the same int form that launchVideo puts in the
        // CAPTURE_MODE extra.
        CaptureActivity2.launch(browser, null, "CLM-1", ELEMENT_ID, Capture.CaptureMode.STILL_PHOTO.ordinal(),
                MediaCapturePurpose.UNSPECIFIED, new CaptureActivity2.MediaCapture_Interface() {
                    @Override
                    public void mediaCaptured() {
                    }

                    @Override
                    public void captureFinished(String value) {
                        mCaptured = "finished";
                    }
                });
        // The intent that launch built is replayed through start, so the screen gets exactly the
        // extras launch set.
        return start(CaptureActivity2.class, shadowOf(browser).getNextStartedActivity());
    }

    /** Opens the screen the way the media browser's video button does. */
    private CaptureActivity2 launchVideo() {
        // Builds the intent by hand with mode, element id and claim reference, without going
        // through launch or a callback.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity2.class);
        intent.putExtra("com.lanlara.CAPTURE_MODE", Capture.CaptureMode.MOVIE_FILE.ordinal());
        intent.putExtra("com.lanlara.ELEMENTID", ELEMENT_ID);
        intent.putExtra("com.lanlara.CLAIMREF", "CLM-1");
        return start(CaptureActivity2.class, intent);
    }

    private CaptureActivity2 start(Class<? extends CaptureActivity2> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so it is on screen before
        // the camera is polled.
        mController = Robolectric.buildActivity(screen, intent).setup();
        CaptureActivity2 activity = mController.get();
        // Camera opening completes asynchronously, so both the READY state and a non-null session
        // are awaited, with 20000 passed to waitFor as the limit.
        waitFor(20000, () -> capture(activity).getState() == Capture2.CaptureState.READY && sessionOpen(activity));
        return activity;
    }

    private static Capture2 capture(CaptureActivity2 activity) {
        // The private field is read by reflection, so renaming mCapture breaks these tests only
        // when they run.
        return ReflectionHelpers.getField(activity, "mCapture");
    }

    private static boolean sessionOpen(CaptureActivity2 activity) {
        // A null mSession means the engine has no camera session yet.
        return ReflectionHelpers.getField(capture(activity), "mSession") != null;
    }

    /** Clicks the SVG button that CaptureActivity2 puts in the given frame. */
    private static void click(CaptureActivity2 activity, int frameId) {
        ((ViewGroup) activity.findViewById(frameId)).getChildAt(0).performClick();
    }

    /**
     * Shorthand that counts rows for ELEMENT_ID.
     */
    private static int count(String... args) {
        return count(ELEMENT_ID, args);
    }

    /**
     * args are column/value pairs; for example count(-1, "media_type", "0", "claim_ref", "CLM-1")
     * counts rows of element -1 where both columns match. An odd number of args throws at args[i +
     * 1].
     */
    private static int count(int elementId, String... args) {
        Db_Connector db = new Db_Connector(RuntimeEnvironment.getApplication());
        db.open();
        Cursor c = db.getMediaForElement(elementId);
        int n = 0;
        while (c.moveToNext()) {
            boolean match = true;
            for (int i = 0; i < args.length; i += 2) {
                // &= keeps any mismatch, and equals is called on the expected value, so a null
                // column counts as a mismatch instead of throwing.
                match &= args[i + 1].equals(c.getString(c.getColumnIndexOrThrow(args[i])));
            }
            n += match ? 1 : 0;
        }
        c.close();
        db.close();
        return n;
    }

    /**
     * Every row is scanned, so the last matching row wins; the result is null if none match.
     */
    private static String column(String column, String whereColumn, String whereValue) {
        Db_Connector db = new Db_Connector(RuntimeEnvironment.getApplication());
        db.open();
        Cursor c = db.getMediaForElement(ELEMENT_ID);
        String value = null;
        while (c.moveToNext()) {
            if (whereValue.equals(c.getString(c.getColumnIndexOrThrow(whereColumn)))) {
                value = c.getString(c.getColumnIndexOrThrow(column));
            }
        }
        c.close();
        db.close();
        return value;
    }

    /** The sidecar beside a media file, loaded, after checking its checksum is the file's. */
    private static MetaData sidecarOf(String mediaFile) throws Exception {
        // Swaps the media extension for the sidecar one, for example "x.yrfcip" to "x.yrfxtt";
        // lastIndexOf keeps dots in folder names, and a path with no dot throws.
        String sidecar = mediaFile.substring(0, mediaFile.lastIndexOf('.')) + ".yrfxtt";
        assertTrue(new File(sidecar).exists());
        MetaData metaData = new MetaData(RuntimeEnvironment.getApplication(), sidecar);
        // The expected checksum is the SHA-1 of the file's lower-case MD5 hex followed by a fixed
        // suffix.
        assertEquals(Sha1Hash.sha1Hash(FileToMD5.fileToMD5(mediaFile).toLowerCase() + "CHECKSUM_SALT_PLACEHOLDER"),
                metaData.getCheckSum());
        assertEquals("CLM-1", metaData.getCaseNumber());
        return metaData;
    }

    @Test
    public void photoForElementLeavesJpegSidecarAndRow() throws Exception {
        CaptureActivity2 activity = launchPhoto();

        click(activity, R.id.capture_photo_button);
        waitFor(20000, () -> count("media_type", "0") == 1);

        String photo = column("media_filename", "media_type", "0");
        // The photo is saved under this extension, yet its first two bytes must be 0xFF 0xD8, the
        // JPEG start-of-image marker.
        assertTrue(photo.endsWith(".yrfcip"));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(photo)) {
            assertEquals(2, in.read(head));
        }
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);
        MetaData metaData = sidecarOf(photo);
        // The sidecar GUID must equal the row's upload id, which links file, sidecar and row.
        assertEquals(column("media_upload_id", "media_type", "0"), metaData.getGUID());
        assertEquals("CLM-1", column("claim_ref", "media_type", "0"));

        // mCaptured is checked only after pausing; resume returns the screen to resumed so
        // tearDown's pause-stop-destroy runs from there.
        mController.pause();
        assertEquals("finished", mCaptured);
        mController.resume();
    }

    @Test
    public void homePhotoScreenSavesPhotoWithoutElement() {
        // the extras Activity_B2C gives CaptureActivity for the home "Photo" button
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class);
        intent.putExtra("com.lanlara.CAPTURE_MODE", Capture.CaptureMode.STILL_PHOTO.ordinal());
        intent.putExtra("com.lanlara.CLAIMREF", "CLM-1");
        CaptureActivity2 activity = start(CaptureActivity.class, intent);

        click(activity, R.id.capture_photo_button);
        // The test expects the photo row to be stored under element -1 when no element id was
        // given.
        waitFor(20000, () -> count(-1, "media_type", "0", "claim_ref", "CLM-1") == 1);
    }

    @Test
    public void videoWithBookmarkLeavesFileSidecarAndRows() throws Exception {
        // the bookmark's comment is the code the live scanner shows, quote and backslash as read
        String code = "Box \"7\" \\ A";
        // The camera is aimed at the code before the screen is built, so the scanner sees it in
        // the first frames.
        Device_StandIn.pointCameraAt(Device_StandIn.qrCode(code));
        CaptureActivity2 activity = launchVideo();
        // Accuracy 5 is later shown as "5.0" on screen and in the sidecar's position data.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        // Idling the main looper delivers the simulated fix to the screen's listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) activity.findViewById(R.id.locationTextView)).getText().toString().contains("5.0"));

        click(activity, R.id.capture_video_button);
        waitFor(20000, () -> capture(activity).getState() == Capture2.CaptureState.RECORDING);
        // The video GUID is read while recording, so the bookmark row and the sidecar can be
        // matched to it later.
        String videoGUID = ReflectionHelpers.<MetaData>getField(activity, "mMetaData").getGUID();
        // An overlay graphic appears only once the scanner has detected the code, so the bookmark
        // below is taken with the code on screen.
        waitFor(20000, () -> !ReflectionHelpers.<List<?>>getField(activity.findViewById(R.id.graphicOverlay), "mGraphics").isEmpty());

        // Calls the button handler directly with the bookmark button as its view.
        activity.bookmarksClicked(activity.findViewById(R.id.bookmarkButton));
        // The bookmark is saved as its own row whose bookmark_parent_guid is the video's GUID.
        waitFor(20000, () -> count("is_media_bookmark", "1", "bookmark_parent_guid", videoGUID) == 1);
        String bookmarkGUID = column("media_upload_id", "is_media_bookmark", "1");
        // mBookmarks is a String, so contains checks that the bookmark GUID appears somewhere in
        // it.
        waitFor(20000, () -> ReflectionHelpers.<String>getField(activity, "mBookmarks").contains(bookmarkGUID));

        click(activity, R.id.capture_video_button);
        // The second click stops recording; both the video row and the return to READY are
        // awaited.
        waitFor(20000, () -> count("media_type", "1") == 1 && capture(activity).getState() == Capture2.CaptureState.READY);

        String video = column("media_filename", "media_type", "1");
        assertTrue(video.endsWith(".yrfdiv"));
        assertTrue(new File(video).length() > 0);
        MetaData metaData = sidecarOf(video);
        assertEquals(videoGUID, metaData.getGUID());
        assertEquals(videoGUID, column("media_upload_id", "media_type", "1"));
        // Bookmarks are stored as JSON with a ClosedCaption array; entry 0 is the single bookmark
        // taken above.
        JSONObject bookmark = new JSONObject(metaData.getBookmarks()).getJSONArray("ClosedCaption").getJSONObject(0);
        assertEquals(bookmarkGUID, bookmark.getString("photoGUID"));
        assertEquals(code, bookmark.getString("comment"));
        // Position entries read latitude,longitude,accuracy; so the simulated fix gives the prefix
        // "51.5,-0.12,5.0;".
        assertTrue(metaData.getPositionData().startsWith("51.5,-0.12,5.0;"));
    }

    @Test
    public void flashAndFlipChangeTheEngineState() {
        CaptureActivity2 activity = launchPhoto();
        Capture2 capture = capture(activity);

        click(activity, R.id.flash_button);
        // The flash can be turned on while the starting camera "0" is in use.
        assertTrue(capture.isFlashActive());

        // the front camera has no flash
        click(activity, R.id.flip_button);
        // A flip switches mCameraId from "0" to "1" and clears the flash, and a flash click on
        // camera "1" leaves it off.
        assertEquals("1", ReflectionHelpers.getField(capture, "mCameraId"));
        assertFalse(capture.isFlashActive());
        click(activity, R.id.flash_button);
        assertFalse(capture.isFlashActive());
        // A flip reopens the session, so the test waits for it before flipping back.
        waitFor(20000, () -> sessionOpen(activity));

        click(activity, R.id.flip_button);
        assertEquals("0", ReflectionHelpers.getField(capture, "mCameraId"));
        waitFor(20000, () -> sessionOpen(activity));
    }

    @Test
    public void lowStorageShowsMessageAndClosesScreen() {
        // 100 free blocks of 4 KiB, under the 100 MiB the screen needs
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 524288, 100, 100);
        CaptureActivity2 activity = launchVideo();

        // The dialog appears during launch, before the engine waits in start end.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Low disk space", shadowOf(dialog).getTitle().toString());
        dialog.dismiss();
        // Idling after dismiss runs the dialog's handler, which is expected to finish the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noCameraShowsMessageAndClosesScreen() {
        ShadowCameraManager cameras = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class));
        // Camera "0" is removed from the camera manager's shadow before the screen is built.
        cameras.removeCamera("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity2.class);
        intent.putExtra("com.lanlara.CAPTURE_MODE", Capture.CaptureMode.MOVIE_FILE.ordinal());
        intent.putExtra("com.lanlara.CLAIMREF", "CLM-1");
        // Built directly rather than through start, because start would wait for a READY state
        // that never comes.
        mController = Robolectric.buildActivity(CaptureActivity2.class, intent).setup();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unable to use camera", shadowOf(dialog).getTitle().toString());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mController.get().isFinishing());
    }

    @Test
    public void unreadableMalformedOrIncompleteBundleGivesDefaults() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The bundle path depends on the logged-in user and server, as AppBundle reads it.
        File bundle = new File(Environment.getExternalStorageDirectory(), "LanlaRa/bundles/"
                + Settings.getLoggedInUser(context) + "@" + Settings.getLoggedInServer(context) + "/main/homescreen.json");
        // null: a folder where the file should be, which can't be read
        for (String json : new String[]{null, "{ \"photoScreen\": ", "{ \"photoScreen\": {} }"}) {
            // Case null: a folder at the file's path. mkdirs only returns true if nothing exists
            // there yet.
            if (json == null) {
                assertTrue(bundle.mkdirs());
            } else {
                // Deleting first removes the folder or file from the previous case, so the write
                // creates a plain file.
                bundle.delete();
                Files.write(bundle.toPath(), json.getBytes(StandardCharsets.UTF_8));
            }
            // A fresh AppBundle per case, so each case's file is read anew.
            AppBundle appBundle = new AppBundle(context);
            assertEquals("", appBundle.getTopLabel(Capture.CaptureMode.STILL_PHOTO));
            // Delta 0, so the default interval must be exactly 1.
            assertEquals(1, appBundle.getLocationUpdateInterval(Capture.CaptureMode.STILL_PHOTO), 0);
        }
        // Removed so the last case's file does not affect later tests.
        bundle.delete();
    }

    @Test
    public void stoppedLiveScannerClosesItsFrameOnlyOnceTheScanEnds() throws Exception {
        // The task is left incomplete until the test sets its result, which keeps the scan in
        // progress.
        TaskCompletionSource<List<Barcode>> scan = new TaskCompletionSource<>();
        AtomicBoolean scanning = new AtomicBoolean();
        // The lambda is the scanner the processor calls for each frame; it flags that a scan
        // began.
        LiveBarcodeProcessor processor = new LiveBarcodeProcessor(image -> {
            scanning.set(true);
            return scan.getTask();
        }, new GraphicOverlay(RuntimeEnvironment.getApplication(), null), UiOrientation.LANDSCAPE_LEFT);
        AtomicBoolean closed = new AtomicBoolean();
        // A 4x4 YUV_420_888 frame with row stride 4, pixel stride 1 and 16-byte buffers; the same
        // plane serves all three planes.
        Image.Plane plane = new Image.Plane() {
            public int getRowStride() { return 4; }
            public int getPixelStride() { return 1; }
            public ByteBuffer getBuffer() { return ByteBuffer.allocate(16); }
        };
        Image frame = new Image() {
            public int getFormat() { return ImageFormat.YUV_420_888; }
            public int getWidth() { return 4; }
            public int getHeight() { return 4; }
            public long getTimestamp() { return 0; }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            public Plane[] getPlanes() { return new Plane[]{plane, plane, plane}; }
            // close records that the processor released the frame.
            public void close() { closed.set(true); }
        };

        processor.start();
        // The frame is handed to the processor after start, so its worker picks it up.
        processor.setPending(frame);
        waitFor(20000, scanning::get);
        // The processor is stopped while the scan is still pending.
        processor.stop();
        // the worker may end only once the scanner is done with the frame
        Job worker = ReflectionHelpers.getField(processor, "job");
        // Waits up to 100 × 10 ms, about 1 s, without failing if the worker is still running.
        for (int i = 0; i < 100 && !worker.isCompleted(); i++) {
            Thread.sleep(10);
        }
        // The frame must stay open while its scan is pending.
        assertFalse(closed.get());

        // Completing the scan with no barcodes lets the worker close the frame and then end.
        scan.setResult(Collections.emptyList());
        waitFor(20000, closed::get);
        waitFor(20000, worker::isCompleted);
    }
}
