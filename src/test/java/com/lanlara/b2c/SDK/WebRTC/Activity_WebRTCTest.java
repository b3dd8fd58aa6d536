/*
 * Runs a Live View call in Activity_WebRTC against a local ClaimsServer loaded from
 * stubs/server/data and its CallSignalling. Before each test the camera shadow is reset,
 * Device_StandIn installed, and the screen built from the intent that Activity_WebRTC.launch
 * starts. live() clicks the start button and waits until the signalling holds a room for the
 * screen's stream ID with the desk's answer and one remote video view. Tests then act as the desk
 * through mSignalling.desk, or from the screen, and check what the room recorded, the database,
 * toasts and the camera shadow; closeTheScreen destroys the screen before stopping the server.
 */
package com.lanlara.b2c.SDK.WebRTC;

import static com.lanlara.b2c.Main_Looper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Fragments.Quest.Quest_Submission.Activity_Quest_Uploader;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemeManager;
import com.lanlara.b2c.stubs.device.Device_StandIn;
import com.lanlara.b2c.stubs.device.ShadowCamera1;
import com.lanlara.b2c.stubs.server.CallSignalling;
import com.lanlara.b2c.stubs.server.ClaimsServer;
import com.lanlara.b2c.stubs.server.LiveRoom;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.webrtc.SurfaceViewRenderer;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;

/** The Live View call through Activity_WebRTC, started as Activity_B2C starts it, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class Activity_WebRTCTest {
    private static final String CLAIM = "CLM 1003 LV";
    private ClaimsServer mServer;
    private CallSignalling mSignalling;
    private ActivityController<Activity_WebRTC> mController;
    private Activity_WebRTC mActivity;
    /**
     * Room of the current call, set by live() once the call is up.
     */
    private LiveRoom mRoom;

    @Before
    public void openTheScreen() throws Exception {
        ShadowCamera1.reset();
        Device_StandIn.install();
        mServer = ClaimsServer.start(0, new File("stubs/server/data"));
        mSignalling = mServer.getSignalling();

        Activity b2c = Robolectric.buildActivity(Activity.class).setup().get();
        // The array is positional: claim, SDK user, SDK password, claims server, signalling
        // address, STUN address and author; mClaimRef and mAuthor read back the first and the
        // last.
        Activity_WebRTC.launch(b2c, new ThemeManager(b2c, false, 1f).getCurrentThemePack(), new String[]{CLAIM, "clm1003.user", "clm1003-sdk-pass",
                "http://localhost:" + mServer.getPort(), "wss://localhost:10000", "stun:localhost:3478", "A Lee"});
        Intent intent = shadowOf(b2c).getNextStartedActivity();
        mController = Robolectric.buildActivity(Activity_WebRTC.class, intent).setup();
        mActivity = mController.get();
    }

    private void live() throws Exception {
        ((FrameLayout) mActivity.findViewById(R.id.startHolder)).getChildAt(0).performClick();
        // Waits for four things together: a stream ID, a room for it on the server, the desk's
        // answer and exactly one remote SurfaceViewRenderer.
        waitFor(10000, () -> mActivity.mStreamID != null && mSignalling.room(mActivity.mStreamID) != null
                && mSignalling.room(mActivity.mStreamID).mDeskFeedAnswer != null && remoteViews() == 1);
        mRoom = mSignalling.room(mActivity.mStreamID);
    }

    @After
    public void closeTheScreen() {
        mController.pause().stop().destroy();
        mServer.stop();
    }

    @Test
    public void liveConnectsPublishesAndShowsTheDesksVideo() throws Exception {
        live();
        assertEquals(CLAIM, mRoom.mClaimRef);
        assertEquals("A Lee", mRoom.mAuthor);
        // The screen's offer must carry video it both sends and receives, while the desk's answer
        // only receives.
        assertTrue(mRoom.mPublishedOffer.contains("m=video") && mRoom.mPublishedOffer.contains("a=sendrecv"));
        assertTrue(mRoom.mDeskFeedAnswer.contains("a=recvonly"));
        assertTrue(mRoom.mCandidates > 0);
        assertEquals("Recording", ((TextView) mActivity.findViewById(R.id.status_text)).getText().toString());
        // Camera 1 is not open while camera 0 is, as the assertion message says.
        assertNull(ShadowCamera1.openCamera(1));
        assertNotNull("the call's capturer holds the back camera", ShadowCamera1.openCamera(0));
    }

    @Test
    public void deskTapStoresABookmarkPhotoAndPostsIt() throws Exception {
        live();
        fix(51.5, -0.12);
        // A desk tap at (640, 360) makes the screen take a bookmark photo, store it and post the
        // bookmark with the tap position and the location set just before.
        mSignalling.desk(mRoom, "Tap", new JSONObject().put("x", 640.0).put("y", 360.0));
        waitFor(10000, () -> mRoom.mBookmarks.size() == 1);
        waitFor(10000, () -> "Bookmark saved.".equals(ShadowToast.getTextOfLatestToast()));

        Db_Connector db = new Db_Connector(mActivity);
        db.open();
        Cursor row = db.getAllMediaForClaim(CLAIM);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals(1, row.getInt(row.getColumnIndexOrThrow("is_media_bookmark")));
        // The stored row and the posted bookmark share one GUID, so the two can be matched.
        assertEquals(mRoom.mBookmarks.get(0).get("photoGUID"), row.getString(row.getColumnIndexOrThrow("media_upload_id")));
        assertTrue(new File(row.getString(row.getColumnIndexOrThrow("media_filename"))).length() > 0);
        row.close();
        db.close();
        assertEquals("640.0", mRoom.mBookmarks.get(0).get("touchx"));
        assertEquals("51.5", mRoom.mBookmarks.get(0).get("lt"));
    }

    @Test
    public void deskFlashSetsTheTorchAsAsked() throws Exception {
        live();
        mSignalling.desk(mRoom, "Flash", new JSONObject().put("flash", true));
        waitFor(10000, () -> "torch".equals(ShadowCamera1.openCamera(0).getParameters().getFlashMode()));
        mSignalling.desk(mRoom, "Flash", new JSONObject().put("flash", false));
        // Two offs in a row must leave the torch off, not toggle it back on.
        mSignalling.desk(mRoom, "Flash", new JSONObject().put("flash", false));
        // The desk's messages are handled in order, so once the zoom shows both offs are done
        mSignalling.desk(mRoom, "Zoom", new JSONObject().put("zoom", true));
        waitFor(10000, () -> ShadowCamera1.openCamera(0).getParameters().getZoom() > 0);
        assertEquals("off", ShadowCamera1.openCamera(0).getParameters().getFlashMode());
    }

    @Test
    public void stopEndsTheRoomReleasesTheCameraAndOffersTheUploader() throws Exception {
        live();
        fix(51.5, -0.12);
        mActivity.findViewById(R.id.bookmarkButton).performClick();
        waitFor(10000, () -> mRoom.mBookmarks.size() == 1);

        ((FrameLayout) mActivity.findViewById(R.id.startHolder)).getChildAt(0).performClick();
        waitFor(10000, () -> mRoom.mStopped);
        Intent uploader = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Activity_Quest_Uploader.class.getName(), uploader.getComponent().getClassName());
        assertEquals(CLAIM, uploader.getStringExtra(Activity_Quest_Uploader.CLAIM_REF));
        // After the stop the back camera is no longer held.
        assertNull(ShadowCamera1.openCamera(0));
    }

    @Test
    public void aLocationFixDuringTheCallIsPosted() throws Exception {
        live();
        fix(52.25, 1.5);
        waitFor(10000, () -> mRoom.mLocations.size() == 1);
        assertEquals("1.5", mRoom.mLocations.get(0).get("ln"));
    }

    @Test
    public void aSignallingSocketThatCannotOpenEndsTheCallAttempt() throws Exception {
        // With the signalling stopped before start, the socket cannot open and the attempt ends
        // with the failure toast.
        mSignalling.stop();
        ((FrameLayout) mActivity.findViewById(R.id.startHolder)).getChildAt(0).performClick();
        waitFor(10000, () -> "Call Failed\nPlease try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(mActivity.mBusy);
        // The label returns to the live text, ready for a new attempt.
        assertEquals(mActivity.getString(R.string.live), ((TextView) mActivity.findViewById(R.id.liveTextView)).getText().toString());
    }

    @Test
    public void theBusyPopupOfTheNextCallStaysShown() throws Exception {
        live();
        View start = ((FrameLayout) mActivity.findViewById(R.id.startHolder)).getChildAt(0);
        start.performClick();
        // The next call's start is never answered, so only the fade-in acts on the popup
        try (ServerSocket silent = new ServerSocket(0)) {
            mActivity.mHost = "http://localhost:" + silent.getLocalPort();
            start.performClick();
            // 1100 ms of looper time lets the popup's fade-in run to its end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            assertEquals(View.VISIBLE, mActivity.findViewById(R.id.busyLayout).getVisibility());
        }
    }

    @Test
    public void losingTheInternetWhileReconnectingEndsTheReconnect() throws Exception {
        live();
        // Stopping the signalling mid-call makes the screen start reconnecting.
        mSignalling.stop();
        waitFor(10000, () -> mActivity.mIsReconnecting);
        shadowOf(mActivity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // No active network plus the CONNECTIVITY_ACTION broadcast is how the screen learns the
        // internet is gone.
        mActivity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(mActivity.getString(R.string.live), ((TextView) mActivity.findViewById(R.id.liveTextView)).getText().toString());
        assertFalse(mActivity.mIsReconnecting);
    }

    @Test
    public void aRoomIdLastInTheSignallingAddressStillOpensTheCall() throws Exception {
        LiveRoom room = mSignalling.createRoom(CLAIM, "clm1003.user", "A Lee", null);
        // The signalling address ends in roomid=<id>, and openSocket is called directly with that
        // room, skipping the start button.
        mActivity.mJanusServer = "ws://localhost:" + mSignalling.getPort() + "/ws?roomid=" + room.mId;
        mActivity.openSocket(room.mId, 20, true, false, true, room.mId);
        waitFor(10000, () -> room.mPublishedOffer != null);
        // cleanUp is called here because this call was opened without the start button.
        mActivity.mWebRTC_Client.cleanUp();
    }

    @Test
    public void aRecorderStatusAfterTheClientWasReleasedIsOnlyShown() {
        // Called on a freshly opened screen with no call started; the status must only be shown as
        // a toast.
        mActivity.processNewServerStatus(30, "Stopped");
        waitFor(10000, () -> "Recorder status : Stopped".equals(ShadowToast.getTextOfLatestToast()));
    }

    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) mActivity.getSystemService(Activity.LOCATION_SERVICE)).simulateLocation(location);
    }

    private int remoteViews() {
        FrameLayout video = mActivity.findViewById(R.id.videoLayout);
        int remote = 0;
        // Child 0 is skipped; every later SurfaceViewRenderer child counts as a remote view.
        for (int i = 1; i < video.getChildCount(); i++)
            remote += video.getChildAt(i) instanceof SurfaceViewRenderer ? 1 : 0;
        return remote;
    }
}
