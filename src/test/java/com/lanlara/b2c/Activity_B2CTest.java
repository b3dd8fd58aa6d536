/*
 * Robolectric tests that drive the app through its real activities against a local claims server
 * started before each test and stopped after it. Each test begins from the same seeded secure
 * preferences, granted permissions and a device without biometrics. The tests build an activity,
 * act on its views or send it events through processNewEvent, and idle the main looper so posted
 * work runs. They then follow each started intent with next, as Android would. Results are checked
 * in the views, the shown dialogs and toasts, and the app database, which the helpers open and
 * close on each call.
 */
package com.lanlara.b2c;

import static com.lanlara.b2c.Main_Looper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Fragments.Car.Activity_Car;
import com.lanlara.b2c.Fragments.Fragment_CallBack;
import com.lanlara.b2c.Fragments.Home.Fragment_Home;
import com.lanlara.b2c.Login.Activity_Avatar_Login;
import com.lanlara.b2c.Security.SecurePreferences;
import com.lanlara.b2c.Security.Sha1Hash;
import com.lanlara.b2c.Theme.ThemeManager;
import com.lanlara.b2c.Widgets.SVGButton;
import com.lanlara.b2c.deeplink.DeepLinkActivity;
import com.lanlara.b2c.stubs.server.ClaimsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The app from its launcher: login, home, questionnaire sync, event routing, car picker and deep link. */
@RunWith(RobolectricTestRunner.class)
public class Activity_B2CTest {

    /**
     * The Robolectric application; every test uses it for preferences, the database and system
     * services.
     */
    private Application mApp;
    /**
     * Started in startServer on the fixed default port and stopped in stopServer, so every test
     * reaches it at the same address.
     */
    private ClaimsServer mServer;

    @Before
    public void startServer() throws Exception {
        mApp = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        // The default port, since the deep link always uses R.string.default_server_address
        mServer = ClaimsServer.start(ClaimsServer.DEFAULT_PORT);
        // Seeds the preferences every test starts from: LGN_SET_SEC_SET off, and the server
        // address set to the same default string the deep link uses.
        new SecurePreferences(mApp).edit()
                .putBoolean("LGN_SET_SEC_SET", false)
                .putString("inet_server_address_end", mApp.getString(R.string.default_server_address))
                .apply();
        // With these granted, permission checks pass and no request dialog comes between the
        // screens.
        shadowOf(mApp).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A device without biometrics, so login goes straight on to the app
        ((ShadowBiometricManager) Shadow.extract(mApp.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
    }

    @After
    public void stopServer() {
        // Frees the default port so the next test's startServer can bind it again.
        mServer.stop();
    }

    @Test
    public void launcherLogsInThenShowsHomeAndSyncsTheQuestionnaire() {
        // setup runs the launcher through resume; next then builds the activity it started, which
        // must be the login screen.
        Activity login = next(Robolectric.buildActivity(Activity_B2C.class).setup().get());
        assertTrue(login instanceof Activity_Avatar_Login);

        // logIn leaves the login activity after the terms are accepted; the home it starts is an
        // Activity_B2C.
        Activity_B2C home = (Activity_B2C) next(logIn(login));

        // Polls until the claim's questionnaire rows reach the database, failing after the 10000
        // limit given to waitFor.
        waitFor(10000, () -> questCount("CLM1001") > 0);
        // Once the sync has ended, no busy spinner may remain.
        assertFalse(spinnerShowing());
        assertNotNull(find(home.findViewById(R.id.frame_container), SVGButton.class));

        // The questionnaire screen opens with the synced sections
        home.processNewEvent(Fragment_CallBack.EVENT.SWITCH_FRAGMENT_QUESTIONNAIRE);
        // Runs the posted fragment transaction before the card list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ViewGroup) home.findViewById(R.id.cardList)).getChildCount() > 0);

        // Messages and status list what login stored for the claim
        home.processNewEvent(Fragment_CallBack.EVENT.SWITCH_FRAGMENT_MESSAGES);
        shadowOf(Looper.getMainLooper()).idle();
        // The first stored message must appear among the texts of the messages screen.
        assertTrue(texts(home.findViewById(R.id.frame_container)).contains(firstValue("getAllMessages", "message_content")));
        home.processNewEvent(Fragment_CallBack.EVENT.SWITCH_FRAGMENT_STATUS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(home.findViewById(R.id.frame_container)).contains(firstValue("getAllStatus", "status_description")));

        // Logging out clears the login and opens the login screen
        home.processNewEvent(Fragment_CallBack.EVENT.LOG_OUT);
        // Logging out must have started an activity, or next fails on its null intent.
        assertTrue(next(home) instanceof Activity_Avatar_Login);
        Db_Connector db = new Db_Connector(mApp);
        db.open();
        Cursor login2 = db.getCurrentLogin();
        // No current login row may remain after logout.
        assertEquals(0, login2.getCount());
        login2.close();
        db.close();
    }

    @Test
    public void noAuthRowStillCancelsTheSyncSpinner() {
        // A stored login whose service data points at this test's server, without an auth row.
        storeLoginWithoutAuth("http://localhost:" + mServer.getPort());

        Robolectric.buildActivity(Activity_B2C.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Even without an auth row, starting the app must leave no busy spinner up.
        assertFalse(spinnerShowing());
    }

    @Test
    public void storedServiceDataWithoutServerOpensTheLogin() {
        // With service data but a null server, the app must send the user to login.
        storeLoginWithoutAuth(null);

        Activity_B2C home = Robolectric.buildActivity(Activity_B2C.class).setup().get();
        assertTrue(next(home) instanceof Activity_Avatar_Login);
    }

    @Test
    public void backFromHelpAfterAPauseReturnsHomeAndLiveAssistStartsNothing() {
        storeLoginWithoutAuth("http://localhost:" + mServer.getPort());
        ActivityController<Activity_B2C> controller = Robolectric.buildActivity(Activity_B2C.class).setup();
        Activity_B2C home = controller.get();

        home.processNewEvent(Fragment_CallBack.EVENT.SWITCH_FRAGMENT_HELP);
        shadowOf(Looper.getMainLooper()).idle();
        // A full pause, stop, restart and resume cycle runs while the help screen is shown, before
        // back is pressed.
        controller.pause().stop().restart().start().resume();
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        // Back from help must return to the home fragment instead of finishing the activity.
        assertTrue(home.getFragmentManager().findFragmentById(R.id.frame_container) instanceof Fragment_Home);

        // The live assist event from the home screen
        home.processNewEvent(Fragment_CallBack.EVENT.LAUNCH_LIVE_ASSIST, new Rect());
        // The live assist event with an empty Rect must start no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void deepLinkLogsInWithItsHash() {
        String date = "20261212";
        // The link's hash is built from its date, the hashed PIN 1234 and a fixed string; c, h and
        // d carry claim, hash and date.
        String hash = Sha1Hash.sha1Hash(date + Sha1Hash.sha1Hash("1234") + "DEEPLINK_SECRET_PLACEHOLDER");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/?c=CLM1001&h=" + hash + "&d=" + date));
        Activity login = next(Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get());
        assertTrue(login instanceof Activity_Avatar_Login);

        // Accepting the terms after the deep-link login must lead into the app.
        assertTrue(next(acceptTerms(login)) instanceof Activity_B2C);
    }

    @Test
    public void deepLinkWithoutItsDateLogsNothingIn() {
        // This link has a claim and a hash but no d parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/?c=CLM1001&h=0123abcd"));
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(deepLink).getNextStartedActivity());
    }

    @Test
    public void biometricEnrolPromptIgnoresARejectedFingerAndStartsTheAppOnceOnSuccess() {
        ((ShadowBiometricManager) Shadow.extract(mApp.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        Activity login = next(Robolectric.buildActivity(Activity_B2C.class).setup().get());
        logIn(login);
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());

        // One rejected finger must start nothing and keep the prompt's session going.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(next(login) instanceof Activity_B2C);
        // A second poll for a started intent returns null, so the app was started exactly once.
        assertNull(shadowOf(login).getNextStartedActivity());
        // The success also stores that the user enabled biometrics.
        assertTrue(new SecurePreferences(mApp).getBoolean(Activity_Avatar_Login.USER_ENABLED_BIOMETRICS, false));
    }

    @Test
    public void offlineLoginWithTheDeepLinkPinNeedsTheStoredClaim() {
        // What a deep-link login to CLM1001 stored, at a server that is now unreachable
        String date = "20261212";
        // The server address uses port 1, where nothing listens, so every request fails to
        // connect.
        new SecurePreferences(mApp).edit()
                .putString("inet_server_address_end", "localhost:1")
                .putString("inet_server_addr", "http://localhost:1")
                .putString("store_claim_ref", "CLM1001")
                .putString("inet_full_hash", Sha1Hash.sha1Hash(date + Sha1Hash.sha1Hash("1234") + "DEEPLINK_SECRET_PLACEHOLDER"))
                .putString("inet_deeplink_date", date)
                .apply();

        Activity login = next(Robolectric.buildActivity(Activity_B2C.class).setup().get());
        ((EditText) login.findViewById(R.id.etxReference)).setText("CLM1002");
        ((EditText) login.findViewById(R.id.etxClaimPin)).setText("1234");
        find(login.findViewById(R.id.btnLoginFrame), SVGButton.class).performClick();

        // The failed connection must end in the toast, with no terms dialog and no activity
        // started.
        waitFor(10000, () -> ShadowToast.showedToast("Check connection"));
        assertNull(termsDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void carPageShowsTheChosenCarAndSelectsIt() {
        // The chosen car reaches the page through the CarSelection extra.
        Activity_Car car = Robolectric.buildActivity(Activity_Car.class,
                new Intent(mApp, Activity_Car.class).putExtra("CarSelection", "Nissan Qashqai")).setup().get();
        assertEquals("Nissan Qashqai or similar", ((TextView) car.findViewById(R.id.textView3)).getText().toString());

        // Called directly with a null view, as the page's select button would call it.
        car.onSelectCarButtonClick(null);
        Intent started = shadowOf(car).getNextStartedActivity();
        assertEquals(Activity_B2C.class.getName(), started.getComponent().getClassName());
        // The chosen car goes back to Activity_B2C in the carSelected extra.
        assertEquals("Nissan Qashqai", started.getStringExtra("carSelected"));
    }

    @Test
    public void homeOfTheDirectGroupPackageShowsItsFourButtons() {
        Activity host = Robolectric.buildActivity(DirectGroup_Host.class).setup().get();
        // The home fragment is created for CLM1001 inside a host that reports the directgroup
        // package.
        Fragment_Home home = Fragment_Home.createFragment(null, new ThemeManager(host, false, 1f).getCurrentThemePack(), "CLM1001");
        host.getFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The mid-left frame holds an SVGButton only in the four-button layout.
        assertNotNull(find(home.getView().findViewById(R.id.frameLayoutMidLeft), SVGButton.class));
    }

    /** A host running as the directgroup package, which has the four-button home. */
    public static class DirectGroup_Host extends Activity {
        @Override
        public String getPackageName() {
            // Fragment_Home reads this package name to choose its layout.
            return "com.lanlara.b2c.directgroup";
        }
    }

    /** Stores a login to CLM1001 and its service data at the given server, with no auth row. */
    private void storeLoginWithoutAuth(String server) {
        Db_Connector db = new Db_Connector(mApp);
        db.open();
        ContentValues login = new ContentValues();
        login.put("claim_ref", "CLM1001");
        db.insertNewLogin(login);
        ContentValues service = new ContentValues();
        service.put("claim_ref", "CLM1001");
        // The server may be null; storedServiceDataWithoutServerOpensTheLogin relies on that.
        service.put("server", server);
        service.put("stun_server", "turn:localhost:3478");
        service.put("sdk_username", "user");
        service.put("sdk_password", "password");
        db.insertNewServiceData(service);
        db.close();
    }

    /** Logs in to CLM1001 with its PIN from the login screen and accepts the terms. */
    private Activity logIn(Activity login) {
        ((EditText) login.findViewById(R.id.etxReference)).setText("CLM1001");
        ((EditText) login.findViewById(R.id.etxClaimPin)).setText("1234");
        // The click goes to the first SVGButton inside the login frame.
        find(login.findViewById(R.id.btnLoginFrame), SVGButton.class).performClick();
        return acceptTerms(login);
    }

    /** Waits for the login answer, then accepts the terms as a new claim's user does. */
    private Activity acceptTerms(Activity login) {
        // The terms dialog only appears once the server has answered the login.
        waitFor(10000, () -> termsDialog() != null);
        termsDialog().findViewById(R.id.txtDialogYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private static Dialog termsDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, and only when it is showing and has the yes button;
        // anything else counts as no terms dialog.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.txtDialogYes) != null ? dialog : null;
    }

    /** Whether a busy spinner (StaticPopups' dialog_spinner) is still showing. */
    private static boolean spinnerShowing() {
        // Every dialog shown so far is checked, since another dialog may have opened on top of the
        // spinner.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.txtBusyText) != null)
                return true;
        }
        return false;
    }

    /** Builds the activity the given one started, as Android would. */
    private static Activity next(Activity from) {
        // Idling first lets posted startActivity calls run before the next intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        try {
            // The activity class is loaded by name and built with the started intent, so its
            // extras and data arrive as sent.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    private int questCount(String claimRef) {
        // A new connection on each call lets waitFor poll the database repeatedly while the app
        // writes to it.
        Db_Connector db = new Db_Connector(mApp);
        db.open();
        Cursor cursor = db.getQuest(claimRef);
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

    private String firstValue(String query, String column) {
        Db_Connector db = new Db_Connector(mApp);
        db.open();
        // Any query name other than getAllMessages reads the status table.
        Cursor cursor = query.equals("getAllMessages") ? db.getAllMessages("CLM1001") : db.getAllStatus();
        // At least one row must exist; getString on an empty cursor throws.
        cursor.moveToFirst();
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        cursor.close();
        db.close();
        return value;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search in child order that checks the view itself first; it returns the
        // first match, or null if there is none.
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Each TextView's text is followed by a newline, and children are appended depth-first.
        if (view instanceof TextView)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
