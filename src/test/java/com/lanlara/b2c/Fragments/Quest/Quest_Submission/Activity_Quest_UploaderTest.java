package com.lanlara.b2c.Fragments.Quest.Quest_Submission;

import static com.lanlara.b2c.Media.Media_TestFiles.waitFor;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Submission through the uploader as the app starts it, against the claims server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class Activity_Quest_UploaderTest {

    private static final String CLAIM = "CLM1001";

    private final Context mContext = RuntimeEnvironment.getApplication();
    private final ThemePack mThemePack = new ThemeManager(RuntimeEnvironment.getApplication(), false, 1f).getCurrentThemePack();
    private final List<Activity_Quest_Uploader.UPLOADER_STATES> mStates = new ArrayList<>();
    private ClaimsServer mServer;
    private File mUploads;

    @Before
    public void startServerAndLogIn() throws Exception {
        // The stand-in on a fresh data folder, so each test sees only its own uploads
        File data = Files.createTempDirectory("claims").toFile();
        new File(data, "claims").mkdirs();
        for (File claim : new File("stubs/server/data/claims").listFiles())
            Files.copy(claim.toPath(), new File(data, "claims/" + claim.getName()).toPath());
        mServer = ClaimsServer.start(0, data);
        mUploads = new File(data, "uploads/" + CLAIM);

        // What the login screen keeps, and the claim's rows of a login through Login_Connector
        String server = "http://localhost:" + mServer.getPort();
        new SecurePreferences(mContext).edit()
                .putString("inet_server_addr", server)
                .putString("inet_pin_hash", Sha1Hash.sha1Hash("1234"))
                .apply();
        final boolean[] loggedIn = {false};
        new Login_Connector().login(mContext, new Login_Callback() {
            public void loginSuccess(String can) { loggedIn[0] = true; }
            public void loginFail(String msg) { }
            public void noConnection() { }
            public void loginForAuthSuccess(String authCode) { }
        }, CLAIM, Sha1Hash.sha1Hash("1234"), null, server, null, Login_Connector.LOGIN_TYPE.FULL_LOGIN);
        waitFor(() -> loggedIn[0]);

        // Two answered questions of the claim's questionnaire
        Db_Connector db = new Db_Connector(mContext);
        db.open();
        ContentValues cv = new ContentValues();
        cv.put("claim_ref", CLAIM);
        cv.put("quest_id", "Q1");
        db.insertNewQuest(cv);
        cv.put("section", "S1");
        db.insertNewQuest_Section(cv);
        for (String[] answer : new String[][]{{"Email", "fred@example.com"}, {"Phone", "07700900000"}}) {
            ContentValues element = new ContentValues();
            element.put("claim_ref", CLAIM);
            element.put("element_section", "S1");
            element.put("parent_type", 0);
            element.put("element", answer[0]);
            element.put("element_values", answer[1]);
            db.insertNewQuest_Element(element);
        }
        db.close();
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    @Test
    public void aServerRefusingTheFirstSaveGetsTheMediaFirstAndThenTheAnswers() throws Exception {
        mServer.getStore().getClaim(CLAIM).put("AnswersAfterMedia", true);
        String[] photo = Media_TestFiles.add(mContext, CLAIM, 7, 0, 5000, true, null);

        Activity_Quest_Uploader uploader = launch();
        waitFor(() -> mStates.contains(Activity_Quest_Uploader.UPLOADER_STATES.STATE_COMPLETE));

        assertTrue(new File(mUploads, photo[2] + ".jpg").exists());
        assertTrue(new File(mUploads, "answers.json").exists());
        // After the fallback's save the uploaded rows go
        Db_Connector db = new Db_Connector(mContext);
        db.open();
        assertEquals(0, db.getMediaItem(Integer.parseInt(photo[0])).getCount());
        db.close();
    }

    @Test
    public void refusalsEndInTheirErrorStates() throws Exception {
        // A wrong PIN at the login for the auth code
        new SecurePreferences(mContext).edit().putString("inet_pin_hash", Sha1Hash.sha1Hash("9999")).apply();
        Activity_Quest_Uploader uploader = launch();
        waitFor(() -> "Network Error".equals(busyText(uploader)));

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
        waitFor(() -> "Case Closed".equals(busyText(closed)));

        // Media the server refuses (the SDK password no longer matches): the row stays to upload
        new SecurePreferences(mContext).edit().putString("inet_pin_hash", Sha1Hash.sha1Hash("1234")).apply();
        String[] photo = Media_TestFiles.add(mContext, CLAIM, 7, 0, 5000, true, null);
        db.open();
        service.clear();
        service.put("sdk_password", "old-password");
        db.updateServiceData(service, CLAIM);
        db.close();
        Activity_Quest_Uploader refused = launch();
        waitFor(() -> "Uploading Media Item Failed".equals(busyText(refused)));
        db.open();
        assertEquals(0, intColumn(db.getMediaItem(Integer.parseInt(photo[0])), "media_uploadstate"));
        db.close();
        assertTrue(new File(photo[1]).exists());
    }

    @Test
    public void anUploadBrokenOffResumesAfterTheSidecarsLastCompleteChunk() throws Exception {
        String[] photo = Media_TestFiles.add(mContext, CLAIM, 7, 0, 250000, true, null);
        byte[] photoBytes = Files.readAllBytes(new File(photo[1]).toPath());
        // The first of its three chunks went up before the break
        File parts = new File(mUploads, "parts/" + photo[2]);
        parts.mkdirs();
        Files.write(new File(parts, "0").toPath(), Arrays.copyOf(photoBytes, 102400));
        MetaData metaData = new MetaData(mContext);
        metaData.loadMetaDataForMedia(photo[1]);
        metaData.setLastCompleteChunk(0);
        metaData.save();

        final List<Float> progress = new ArrayList<>();
        final boolean[] complete = {false};
        new Quest_FileUploader(new String[]{CLAIM, photo[1], photo[2], "clm1001.user", "clm1001-sdk-pass"},
                new Quest_FileUploader.File_Uploader_Callback() {
                    public void complete() { complete[0] = true; }
                    public void progressUpdate(float percent) { progress.add(percent); }
                    public void failed() { }
                }, mContext, false);
        waitFor(() -> complete[0]);

        assertEquals(Arrays.asList(200f / 3, 100f), progress);
        assertArrayEquals(photoBytes, Files.readAllBytes(new File(mUploads, photo[2] + ".jpg").toPath()));
        metaData.loadMetaDataForMedia(photo[1]);
        assertEquals(-1, metaData.getLastCompleteChunk());
    }

    private Activity_Quest_Uploader launch() {
        return launch(CLAIM);
    }

    /** Activity_Quest_Uploader.launch as the Send screen calls it, then the activity it starts. */
    private Activity_Quest_Uploader launch(String claimRef) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity_Quest_Uploader.launch(host, claimRef, mThemePack, mStates::add);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(Activity_Quest_Uploader.class, started).setup().get();
    }

    private static String busyText(Activity uploader) {
        return ((TextView) uploader.findViewById(R.id.busyText)).getText().toString();
    }

    private static int intColumn(Cursor cursor, String column) {
        assertTrue(cursor.moveToFirst());
        int value = cursor.getInt(cursor.getColumnIndexOrThrow(column));
        cursor.close();
        return value;
    }
}
