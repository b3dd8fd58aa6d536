/*
 * Drives Login_Connector.login against a ClaimsServer started on a free port, then reads back what
 * the login stored through Db_Connector. startServer writes the connection settings into
 * SecurePreferences, and the login helper rebuilds the server address from those same keys, so
 * each test reaches the local server over plain http. The helper idles the main looper until one
 * of the four Login_Callback methods fills its result array, or until 20 seconds pass. The tests
 * cover a first and a repeated successful login, two refused logins, an unreachable server and the
 * auth-code login made after a deep link.
 */
package com.lanlara.b2c.Login.DataManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Login.Login_Callback;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Security.SecurePreferences;
import com.lanlara.b2c.Security.Sha1Hash;
import com.lanlara.b2c.stubs.server.ClaimsServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Login through Login_Connector and Login_Processor against the claims server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class Login_ConnectorTest {

    /**
     * Application context from Robolectric, shared by the preferences, the database and the login
     * call.
     */
    private Context mContext;
    /**
     * Server for the current test: stopServer stops it after each test, and
     * noServerCallsNoConnection stops it early.
     */
    private ClaimsServer mServer;

    @Before
    public void startServer() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        // Port 0 lets the server pick a free port; getPort then reports that port, which goes into
        // the settings and into the expected stored server address.
        mServer = ClaimsServer.start(0);
        // What the login screen's server settings show: plain http to the stand-in's port
        new SecurePreferences(mContext).edit()
                .putBoolean("LGN_SET_SEC_SET", false)
                .putString("inet_server_address_end", "localhost:" + mServer.getPort())
                .apply();
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    @Test
    public void rightPinStoresTheClaimAndALaterLoginUpdatesIt() throws Exception {
        // The expected pair is {callback name, argument}, and loginSuccess is expected to pass a
        // null authGUID here.
        assertArrayEquals(new String[]{"loginSuccess", null}, login("CLM1001", Sha1Hash.sha1Hash("1234"), null, null, Login_Connector.LOGIN_TYPE.FULL_LOGIN));

        // A successful login writes service data, auth, customer and claim handler rows keyed by
        // the claim reference; each is read back through only, which also asserts there is exactly
        // one row.
        Db_Connector db = new Db_Connector(mContext);
        db.open();
        // The stored server is the address login() built, with http because the security setting
        // was written as false.
        assertEquals("http://localhost:" + mServer.getPort(), only(db.getServiceData("CLM1001"), "server"));
        assertEquals("clm1001.user", only(db.getServiceData("CLM1001"), "sdk_username"));
        String authCode = only(db.getAuth("CLM1001"), "auth_code");
        // The stored auth code must be one the server itself issued, and issued for this claim.
        assertEquals("CLM1001", mServer.getStore().claimForAuthCode(authCode));
        assertEquals("Fred", only(db.getCustomer("CLM1001"), "customer_firstname"));
        assertEquals("Jane Adams", only(db.getClaimHandler("CLM1001"), "handler_name"));
        db.close();

        // Logging in again updates the rows and adds no duplicate messages or statuses
        assertEquals("loginSuccess", login("CLM1001", Sha1Hash.sha1Hash("1234"), null, null, Login_Connector.LOGIN_TYPE.FULL_LOGIN)[0]);
        // Activity_B2C stores the questionnaire's name fields the same way, without a connection
        Login_Processor.parseCustomer(new JSONObject("{\"Elements\":[{\"Key\":\"Surname\",\"Label\":\"Surname\",\"Value\":\"Smyth\"}]}"),
                null, mContext, "CLM1001");

        db.open();
        // The second login replaces the auth code; only() still finds a single row, so the row was
        // updated and no second row was added.
        assertNotEquals(authCode, only(db.getAuth("CLM1001"), "auth_code"));
        assertEquals("turn:localhost:3478", only(db.getServiceData("CLM1001"), "stun_server"));
        assertEquals("Jane Adams", only(db.getClaimHandler("CLM1001"), "handler_name"));
        // customer_title still reads Mr after parseCustomer wrote only the surname, so parsing
        // merges into the existing customer row and leaves its other columns in place.
        assertEquals("Smyth", only(db.getCustomer("CLM1001"), "customer_surname"));
        assertEquals("Mr", only(db.getCustomer("CLM1001"), "customer_title"));
        // Two messages and two statuses after two logins show that repeating a login appends no
        // duplicates.
        assertEquals(2, count(db.getAllMessages("CLM1001")));
        assertEquals(2, count(db.getAllStatus()));
        db.close();
    }

    @Test
    public void refusedLoginsCallLoginFailWithTheServersMessageAndStoreNothing() throws Exception {
        // A wrong PIN hash is refused, and loginFail carries the server's message text as it
        // arrived.
        assertArrayEquals(new String[]{"loginFail", "InvalidClaimReferenceOrPin"},
                login("CLM1001", Sha1Hash.sha1Hash("9999"), null, null, Login_Connector.LOGIN_TYPE.FULL_LOGIN));
        // CLM1002 with its own PIN is refused for a different reason, told apart by the message.
        assertArrayEquals(new String[]{"loginFail", "MediaFileIsClosed"},
                login("CLM1002", Sha1Hash.sha1Hash("4321"), null, null, Login_Connector.LOGIN_TYPE.FULL_LOGIN));

        Db_Connector db = new Db_Connector(mContext);
        db.open();
        // The sum is zero only if neither claim got service data and no status rows were written
        // at all.
        assertEquals(0, count(db.getServiceData("CLM1001")) + count(db.getServiceData("CLM1002")) + count(db.getAllStatus()));
        db.close();
    }

    @Test
    public void noServerCallsNoConnection() throws Exception {
        // With the server stopped before the call, the connection fails and the connector reports
        // noConnection, which passes no argument.
        mServer.stop();
        assertArrayEquals(new String[]{"noConnection", null},
                login("CLM1001", Sha1Hash.sha1Hash("1234"), null, null, Login_Connector.LOGIN_TYPE.FULL_LOGIN));
    }

    @Test
    public void loginForAuthWithADeepLinkHashGivesTheIssuedCode() throws Exception {
        // The uploader's call after a deep-link login: stored full hash and date, no PIN hash (p=0)
        String date = "20260101120000";
        // The full hash is the SHA-1 of the date, the PIN's SHA-1 and a fixed string, joined in
        // that order; the login passes it with the date and a null PIN hash.
        String fullHash = Sha1Hash.sha1Hash(date + Sha1Hash.sha1Hash("1234") + "DEEPLINK_SECRET_PLACEHOLDER");
        String[] result = login("CLM1001", null, fullHash, date, Login_Connector.LOGIN_TYPE.LOGIN_FOR_AUTH);

        assertEquals("loginForAuthSuccess", result[0]);
        // The returned code maps back to CLM1001 on the server, so it was issued for this login.
        assertEquals("CLM1001", mServer.getStore().claimForAuthCode(result[1]));
    }

    /** Logs in at the address the login screen builds from its settings; returns {callback, argument}. */
    private String[] login(String claimRef, String pinHash, String fullHash, String date, Login_Connector.LOGIN_TYPE type) throws Exception {
        // Reads the same keys startServer wrote: the security flag defaults to true, giving https,
        // and a missing address falls back to the default_server_address resource; trim drops
        // surrounding spaces.
        SecurePreferences prefs = new SecurePreferences(mContext);
        String address = (prefs.getBoolean("LGN_SET_SEC_SET", true) ? "https" : "http") + "://"
                + prefs.getString("inet_server_address_end", mContext.getString(R.string.default_server_address)).trim();

        // Index 0 names the callback that ran and index 1 holds its argument; result[0] stays null
        // until a callback runs, and that is what the wait loop polls.
        final String[] result = new String[2];
        new Login_Connector().login(mContext, new Login_Callback() {
            @Override
            public void loginSuccess(String authGUID) {
                result[1] = authGUID;
                result[0] = "loginSuccess";
            }

            @Override
            public void loginFail(String msg) {
                result[1] = msg;
                result[0] = "loginFail";
            }

            @Override
            public void noConnection() {
                result[0] = "noConnection";
            }

            @Override
            public void loginForAuthSuccess(String authCode) {
                result[1] = authCode;
                result[0] = "loginForAuthSuccess";
            }
        }, claimRef, pinHash, fullHash, address, date, type);

        // Volley delivers on the main looper
        long deadline = System.currentTimeMillis() + 20000;
        // Each pass runs queued main-looper work, where responses are delivered, then sleeps 10
        // ms; after 20 s the loop gives up and returns with result[0] still null, which fails the
        // caller's assertion.
        while (result[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    /** The column of the cursor's only row. */
    private static String only(Cursor cursor, String column) {
        // Asserting one row before moveToFirst turns a missing or duplicated row into a clear
        // failure.
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        // getColumnIndexOrThrow fails on a wrong column name instead of reading column -1.
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        cursor.close();
        return value;
    }

    private static int count(Cursor cursor) {
        // Used where zero rows is a valid answer, and closes the cursor after counting, as only
        // does.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
