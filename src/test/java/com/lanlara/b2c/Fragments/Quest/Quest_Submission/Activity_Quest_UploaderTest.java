package com.lanlara.b2c.Fragments.Quest.Quest_Submission;

import static com.lanlara.b2c.Main_Looper.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlara.b2c.Capture.media.MetaData;
import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Fragments.Quest.Quest_Submission.DataManager.Quest_FileUploader;
import com.lanlara.b2c.Login.DataManager.Login_Connector;
import com.lanlara.b2c.Login.Login_Callback;
import com.lanlara.b2c.Media.Media_TestFiles;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Security.SecurePreferences;
import com.lanlara.b2c.Security.Sha1Hash;
import com.lanlara.b2c.Theme.ThemeManager;
import com.lanlara.b2c.Theme.ThemePack;
import com.lanlara.b2c.stubs.server.ClaimsServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Submission through the uploader as the app starts it, against the claims server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class Activity_Quest_UploaderTest {

    private static final String CLAIM = "CLM1001";

    private final Context mContext = RuntimeEnvironment.getApplication();
    private final ThemePack mThemePack = new ThemeManager(RuntimeEnvironment.getApplication(), false, 1f).getCurrentThemePack();
    /**
     * States reported to the callback given to launch(), in order; the tests check them for
     * completion or for none at all.
     */
    private final List<Activity_Quest_Uploader.UPLOADER_STATES> mStates = new ArrayList<>();
    private ClaimsServer mServer;
    /**
     * The server stores this claim's uploads here: answers.json, each media file under its upload
     * name, metadata sidecars and partial chunks under parts.
     */
    private File mUploads;

    @Before
    public void startServerAndLogIn() throws Exception {
        // The stand-in on a fresh copy of its data, so each test sees only its own uploads
        Path from = Paths.get("stubs/server/data");
        // Only the claims and questionnaires folders are copied, so the uploads folder starts
        // empty in every test.
        File data = Files.createTempDirectory("claims").toFile();
        for (String folder : new String[]{"claims", "questionnaires"}) {
            new File(data, folder).mkdirs();
            // Files are copied, not linked, so the server's writes never reach the shared data
            // folder.
            for (File file : from.resolve(folder).toFile().listFiles())
                Files.copy(file.toPath(), new File(data, folder + "/" + file.getName()).toPath());
        }
        // Port 0 is passed, and the real port is read back from getPort below.
        mServer = ClaimsServer.start(0, data);
        mUploads = new File(data, "uploads/" + CLAIM);

        // What the login screen keeps, the claim's rows of its login, and the questionnaire
        // Activity_B2C then downloads with the login's auth code
        String server = "http://localhost:" + mServer.getPort();
        // The login and the uploader both read the server address and the PIN hash from these
        // preferences; some tests later replace the PIN hash to change who logs in.
        new SecurePreferences(mContext).edit()
                .putString("inet_server_addr", server)
                .putString("inet_pin_hash", Sha1Hash.sha1Hash("1234"))
                .apply();
        // Element 0 marks a successful login and element 1 a downloaded questionnaire; arrays let
        // the anonymous callbacks set them.
        final boolean[] done = {false, false};
        new Login_Connector().login(mContext, new Login_Callback() {
            public void loginSuccess(String authGUID) { done[0] = true; }
            public void loginFail(String msg) { }
            public void noConnection() { }
            public void loginForAuthSuccess(String authCode) { }
        }, CLAIM, Sha1Hash.sha1Hash("1234"), null, server, null, Login_Connector.LOGIN_TYPE.FULL_LOGIN);
        waitFor(30000, () -> done[0]);
        Db_Connector db = new Db_Connector(mContext);
        db.open();
        // The auth code saved by the login is what the questionnaire download needs alongside the
        // claim.
        Cursor auth = db.getAuth(CLAIM);
        auth.moveToFirst();
        new com.lanlara.b2c.Fragments.Quest.Quest.DataManager.Quest_Connector(mContext).getInitialQuestionnaire(
                new com.lanlara.b2c.Fragments.Quest.Quest.DataManager.Quest_Callback_Interface() {
                    public void questionAvailable(String response) { done[1] = true; }
                    public void error(String message) { }
                }, new String[]{CLAIM, auth.getString(auth.getColumnIndexOrThrow("auth_code"))});
        auth.close();
        waitFor(30000, () -> done[1]);

        // One more answer, as the questionnaire screen stores it
        Cursor email = db.getQuest_ElementsForSection("S1", CLAIM);
        // The Email row is the second row of section S1.
        email.moveToPosition(1);
        ContentValues cv = new ContentValues();
        cv.put("element_values", "fred@example.com");
        db.updateQuest_Element(cv, email.getInt(email.getColumnIndexOrThrow("_id")));
        email.close();
        db.close();
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    @Test
    public void holdToSubmitSavesTheAnswersUploadsBothFilesWholeAndMarksTheClaimSubmitted() throws Exception {
        // Each call returns the media row id, the local file path and the name the server stores
        // it under. The bytes are read now because a successful upload deletes the local files.
        String[] photo = Media_TestFiles.add(mContext, CLAIM, 7, 0, 250000, true, null);
        String[] video = Media_TestFiles.add(mContext, CLAIM, 7, 1, 120000, true, null);
        byte[] photoBytes = Files.readAllBytes(new File(photo[1]).toPath());
        byte[] videoBytes = Files.readAllBytes(new File(video[1]).toPath());

        // The questionnaire's submission screen, held to submit
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Fragment_Quest_Submission fragment = Fragment_Quest_Submission.createFragment(null, mThemePack, CLAIM);
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ((ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(1)).getChildAt(0).performLongClick();
        // The long click starts the uploader by intent, and the test builds that activity from the
        // recorded intent.
        Intent started = shadowOf(host).getNextStartedActivity();
        Activity_Quest_Uploader uploader = Robolectric.buildActivity(Activity_Quest_Uploader.class, started).setup().get();
        waitFor(30000, () -> "Submission Complete".equals(busyText(uploader)));

        // The answers of sections and sub-sections, as stored
        JSONObject answers = new JSONObject(new String(Files.readAllBytes(new File(mUploads, "answers.json").toPath())));
        // The server saves the answers as JSON, and the test reads its Elements into a
        // name-to-value map.
        assertEquals("QA-1001", answers.getString("ParentId"));
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < answers.getJSONArray("Elements").length(); i++)
            values.put(answers.getJSONArray("Elements").getJSONObject(i).getString("Element"), answers.getJSONArray("Elements").getJSONObject(i).getString("Value"));
        assertEquals("fred@example.com", values.get("Email"));
        assertEquals("07700900000", values.get("Phone"));
        assertEquals("Jane", values.get("Firstname"));
        // Both files must arrive byte for byte, and the photo also gets a JSON sidecar naming the
        // claim in field p6.
        assertArrayEquals(photoBytes, Files.readAllBytes(new File(mUploads, photo[2] + ".jpg").toPath()));
        assertArrayEquals(videoBytes, Files.readAllBytes(new File(mUploads, video[2] + ".mp4").toPath()));
        assertEquals(CLAIM, new JSONObject(new String(Files.readAllBytes(new File(mUploads, photo[2] + ".json").toPath()))).getString("p6"));

        Db_Connector db = new Db_Connector(mContext);
        db.open();
        // After upload each media row has upload state 1 and its local file is gone; the
        // questionnaire row has status 1.
        for (String[] media : new String[][]{photo, video}) {
            assertEquals(1, intColumn(db.getMediaItem(Integer.parseInt(media[0])), "media_uploadstate"));
            assertFalse(new File(media[1]).exists());
        }
        assertEquals(1, intColumn(db.getQuest(CLAIM), "quest_status"));
        db.close();
    }

    @Test
    public void aServerRefusingTheFirstSaveGetsTheMediaFirstAndThenTheAnswers() throws Exception {
        // With this flag the server refuses the first answers save, so the uploader sends the
        // media first and then the answers.
        mServer.getStore().getClaim(CLAIM).put("AnswersAfterMedia", true);
        String[] photo = Media_TestFiles.add(mContext, CLAIM, 7, 0, 5000, true, null);

        Activity_Quest_Uploader uploader = launch();
        waitFor(30000, () -> mStates.contains(Activity_Quest_Uploader.UPLOADER_STATES.STATE_COMPLETE));

        assertTrue(new File(mUploads, photo[2] + ".jpg").exists());
        assertTrue(new File(mUploads, "answers.json").exists());
        // After the fallback's save the uploaded rows go
        Db_Connector db = new Db_Connector(mContext);
        db.open();
        // In this path the uploaded media row is deleted, not marked uploaded.
        assertEquals(0, db.getMediaItem(Integer.parseInt(photo[0])).getCount());
        db.close();
    }

    @Test
    public void refusalsEndInTheirErrorStates() throws Exception {
        // A wrong PIN at the login for the auth code
        new SecurePreferences(mContext).edit().putString("inet_pin_hash", Sha1Hash.sha1Hash("9999")).apply();
        Activity_Quest_Uploader uploader = launch();
        // A PIN hash the server does not accept makes the uploader stop with "Network Error".
        waitFor(30000, () -> "Network Error".equals(busyText(uploader)));

        // A claim closed since its last login
        Db_Connector db = new Db_Connector(mContext);
        db.open();
        ContentValues service = new ContentValues();
        service.put("claim_ref", "CLM1002");
        service.put("sdk_username", "clm1002.user");
        service.put("sdk_password", "clm1002-sdk-pass");
        db.insertNewServiceData(service);
        db.close();
        new SecurePreferences(mContext).edit().putString("inet_pin_hash", Sha1Hash.sha1Hash("4321")).apply();
        Activity_Quest_Uploader closed = launch("CLM1002");
        waitFor(30000, () -> "Case Closed".equals(busyText(closed)));

        // Media the server refuses (the SDK password no longer matches): the row stays to upload
        new SecurePreferences(mContext).edit().putString("inet_pin_hash", Sha1Hash.sha1Hash("1234")).apply();
        String[] photo = Media_TestFiles.add(mContext, CLAIM, 7, 0, 5000, true, null);
        db.open();
        service.clear();
        service.put("sdk_password", "old-password");
        db.updateServiceData(service, CLAIM);
        db.close();
        Activity_Quest_Uploader refused = launch();
        waitFor(30000, () -> "Uploading Media Item Failed".equals(busyText(refused)));
        db.open();
        assertEquals(0, intColumn(db.getMediaItem(Integer.parseInt(photo[0])), "media_uploadstate"));
        db.close();
        assertTrue(new File(photo[1]).exists());
    }

    @Test
    public void aClaimWithoutServiceDataOnlyClosesTheUploader() {
        // A claim with no service data makes the uploader finish without reporting any state.
        Activity_Quest_Uploader uploader = launch("CLM9999");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(uploader.isFinishing());
        assertTrue(mStates.isEmpty());
    }

    @Test
    public void anUploadBrokenOffResumesAfterTheSidecarsLastCompleteChunk() throws Exception {
        // The 250000-byte photo goes up in three chunks of at most 102400 bytes: 102400, 102400
        // and 45200.
        String[] photo = Media_TestFiles.add(mContext, CLAIM, 7, 0, 250000, true, null);
        byte[] photoBytes = Files.readAllBytes(new File(photo[1]).toPath());
        // The first of its three chunks went up before the break
        File parts = new File(mUploads, "parts/" + photo[2]);
        parts.mkdirs();
        // The server already holds chunk 0, and the sidecar records it as the last complete chunk.
        Files.write(new File(parts, "0").toPath(), Arrays.copyOf(photoBytes, 102400));
        MetaData metaData = new MetaData(mContext);
        metaData.loadMetaDataForMedia(photo[1]);
        metaData.setLastCompleteChunk(0);
        metaData.save();

        final List<Float> progress = new ArrayList<>();
        final boolean[] complete = {false};
        // The argument array holds the claim, local path, upload name, SDK user and SDK password.
        new Quest_FileUploader(new String[]{CLAIM, photo[1], photo[2], "clm1001.user", "clm1001-sdk-pass"},
                new Quest_FileUploader.File_Uploader_Callback() {
                    public void complete() { complete[0] = true; }
                    public void progressUpdate(float percent) { progress.add(percent); }
                    public void failed() { }
                }, mContext, false);
        waitFor(30000, () -> complete[0]);

        // Only chunks 1 and 2 are sent, so progress is reported at two thirds (200/3 percent) and
        // then 100.
        assertEquals(Arrays.asList(200f / 3, 100f), progress);
        assertArrayEquals(photoBytes, Files.readAllBytes(new File(mUploads, photo[2] + ".jpg").toPath()));
        metaData.loadMetaDataForMedia(photo[1]);
        // Once the upload completes, the sidecar's last complete chunk is reset to -1.
        assertEquals(-1, metaData.getLastCompleteChunk());
    }

    private Activity_Quest_Uploader launch() {
        return launch(CLAIM);
    }

    /** Activity_Quest_Uploader.launch as the Send screen calls it, then the activity it starts. */
    private Activity_Quest_Uploader launch(String claimRef) {
        // Activity_Quest_Uploader.launch starts the activity through the host, and the test builds
        // it from the recorded intent, with states going to mStates.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity_Quest_Uploader.launch(host, claimRef, mThemePack, mStates::add);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(Activity_Quest_Uploader.class, started).setup().get();
    }

    private static String busyText(Activity uploader) {
        return ((TextView) uploader.findViewById(R.id.busyText)).getText().toString();
    }

    /**
     * Fails if the cursor has no rows; the cursor is always closed.
     */
    private static int intColumn(Cursor cursor, String column) {
        assertTrue(cursor.moveToFirst());
        int value = cursor.getInt(cursor.getColumnIndexOrThrow(column));
        cursor.close();
        return value;
    }
}
