/*
 * Integration tests that run login and the questionnaire download against a ClaimsServer. Each
 * test starts the server on a free port and writes its address to SecurePreferences, where the
 * connectors read it. login runs Login_Connector and reads back the stored auth code; download
 * calls getInitialQuestionnaire and polls, idling the main looper, until the callback sets mAnswer
 * or mError. The first test checks the quest, sections, elements, list items and template rows
 * stored in the database and the background image file. The second covers a refused auth code and
 * an unreachable server.
 */
package com.lanlara.b2c.Fragments.Quest.Quest.DataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Login.DataManager.Login_Connector;
import com.lanlara.b2c.Login.Login_Callback;
import com.lanlara.b2c.Security.SecurePreferences;
import com.lanlara.b2c.Security.Sha1Hash;
import com.lanlara.b2c.stubs.server.ClaimsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Quest_ConnectorTest {

    private Context mContext;
    private ClaimsServer mServer;
    private String mAnswer;
    private String mError;

    @Before
    public void startServer() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        // Port 0 lets the server pick a free port, read back with getPort.
        mServer = ClaimsServer.start(0);
        new SecurePreferences(mContext).edit().putString("inet_server_addr", "http://localhost:" + mServer.getPort()).apply();
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /**
     * Polls up to 200 × 25 ms, about 5 s, idling so main-thread callbacks can run; it returns with
     * both fields null if neither arrives.
     */
    private void download(String claimRef, String authCode) throws InterruptedException {
        new Quest_Connector(mContext).getInitialQuestionnaire(new Quest_Callback_Interface() {
            @Override
            public void questionAvailable(String response) {
                mAnswer = response;
                // Stored before the caller hears of it: Activity_B2C reads PersonalDetails here.
                Db_Connector db = new Db_Connector(mContext);
                db.open();
                // The assertion runs inside the callback, so the rows must already be stored when
                // questionAvailable fires.
                Cursor c = db.getQuest_ElementsForSectionWithParentType("PersonalDetails", claimRef, 3);
                assertEquals(3, c.getCount());
                c.close();
                db.close();
            }

            @Override
            public void error(String message) {
                mError = message;
            }
        }, new String[]{claimRef, authCode});
        for (int i = 0; i < 200 && mAnswer == null && mError == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns the row count and closes the cursor, so callers can pass a query inline.
     */
    private int count(Cursor c) {
        int n = c.getCount();
        c.close();
        return n;
    }

    /** Logs in as the login screen does; returns the auth code stored for Activity_B2C. */
    private String login() throws InterruptedException {
        // A one-element array, so the anonymous callback can set the flag.
        final boolean[] done = new boolean[1];
        new Login_Connector().login(mContext, new Login_Callback() {
            @Override public void loginSuccess(String authGUID) { done[0] = true; }
            @Override public void loginFail(String msg) { }
            @Override public void noConnection() { }
            @Override public void loginForAuthSuccess(String authCode) { }
        }, "CLM1001", Sha1Hash.sha1Hash("1234"), null, "http://localhost:" + mServer.getPort(), null,
                Login_Connector.LOGIN_TYPE.FULL_LOGIN);
        // Only success ends the wait early; a failure runs the full 5 s and then fails at the auth
        // lookup.
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Db_Connector db = new Db_Connector(mContext);
        db.open();
        Cursor auth = db.getAuth("CLM1001");
        assertTrue(auth.moveToFirst());
        String code = auth.getString(auth.getColumnIndex("auth_code"));
        auth.close();
        db.close();
        return code;
    }

    @Test
    public void questionnaireOfTheLoggedInClaimIsStored() throws Exception {
        download("CLM1001", login());
        // assertNotNull takes mError as its message, so a failed download shows the server's error
        // text.
        assertNotNull(mError, mAnswer);

        Db_Connector db = new Db_Connector(mContext);
        db.open();
        Cursor quest = db.getQuest("CLM1001");
        assertTrue(quest.moveToFirst());
        assertEquals("QA-1001", quest.getString(quest.getColumnIndex("quest_id")));
        quest.close();
        assertEquals(3, count(db.getAllQuest_Sections("CLM1001")));
        // These counts are fixed by the questionnaire that ClaimsServer serves for this claim.
        assertEquals(9, count(db.getQuest_ElementsForSection("S2", "CLM1001")));
        assertEquals(4, count(db.getQuest_ListGroup_Items("Rooms", "CLM1001")));
        assertEquals(2, count(db.getQuest_ElementsForTemplate("RoomTemplate", "CLM1001")));
        Cursor sub = db.getQuest_SubSection("PersonalDetails", "CLM1001");
        assertTrue(sub.moveToFirst());
        // The subsection's _id selects its elements; position 1 is the second element.
        Cursor names = db.getQuest_ElementsForSubSection(sub.getString(sub.getColumnIndex("_id")), "CLM1001");
        sub.close();
        assertTrue(names.moveToPosition(1));
        assertEquals("Jane", names.getString(names.getColumnIndex("element_values")));
        names.close();
        db.close();

        // The section element image is fetched from the server in the background.
        File image = new File(mContext.getFilesDir(), "QABackgroundImages/room_plan.png");
        // Polls only the file size, because the image is written in the background.
        for (int i = 0; i < 200 && image.length() == 0; i++) {
            Thread.sleep(25);
        }
        assertTrue(image.length() > 0);
    }

    @Test
    public void refusedOrFailedDownloadReachesError() throws Exception {
        login();
        // An auth code the server never issued must produce the error "InvalidAuthCode" and store
        // no quest.
        download("CLM1001", "not-issued");
        assertEquals("InvalidAuthCode", mError);

        Db_Connector db = new Db_Connector(mContext);
        db.open();
        assertEquals(0, count(db.getQuest("CLM1001")));
        db.close();

        // Reset, so the next check sees only the error from the second download.
        mError = null;
        // With the server stopped the connection fails, and the test only requires a non-empty
        // error message.
        mServer.stop();
        download("CLM1001", "any");
        assertNotNull(mError);
        assertFalse(mError.isEmpty());
    }
}
