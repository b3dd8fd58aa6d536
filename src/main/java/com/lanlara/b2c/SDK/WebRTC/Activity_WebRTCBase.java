/*
 * Base activity for a live two-way video session. It reads connection settings from the launching
 * intent, asks a web service over Volley to start a room, then opens a WebRTC signalling socket
 * through WebRTC_Client and forwards the client's events to abstract hooks that a subclass
 * implements. Each service call signs its GET query with a SHA-1 hash of a UTC timestamp and the
 * password, and sends that timestamp and the encoded user name with it. getIntentInfo must
 * succeed, and mContext, mActivity and mVolleyQueue must be set, before createRoomAndConnect runs.
 * The start response fills mJanusServer and mStreamID, which openSocket, sendLocation and
 * sendBookmark then read; stop ends the room and clears mStreamID.
 */
package com.lanlara.b2c.SDK.WebRTC;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lanlara.b2c.Capture.CaptureActivity.location.LanlaRaLocationManager;
import com.lanlara.b2c.SDK.AdditionalInfo;
import com.lanlara.b2c.SDK.Util.GetVersionInfo;
import com.lanlara.b2c.SDK.Util.Logging;
import com.lanlara.b2c.Security.SecurePreferences;
import com.lanlara.b2c.Security.Sha1Hash;
import com.lanlara.b2c.Theme.ThemePack;
import com.lanlara.b2c.Widgets.StaticPopups;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.SurfaceViewRenderer;

public abstract class Activity_WebRTCBase extends Activity
{
    /**
     * Intent extra keys read by getIntentInfo. Every key is required except the host socket and DB
     * name, which may be absent.
     */
    public static final String INTENT_CLAIMREF = "yrf_2w_cr";
    public static final String INTENT_HOST = "yrf_2w_hs";
    public static final String INTENT_HOST_SOCKET = "yrf_2w_hss";
    public static final String INTENT_USERNAME = "yrf_2w_un";
    public static final String INTENT_PASSWORD = "yrf_2w_pw";
    public static final String INTENT_TURNSERVER = "yrf_2w_ts";
    public static final String INTENT_AUTHOR = "yrf_2w_au";
    public static final String INTENT_DBNAME = "yrf_2w_dbn";

    /**
     * Claim reference from the intent, trimmed of surrounding spaces by getIntentInfo.
     */
    public String mClaimRef;
    // The claim reference URL-encoded for the p6 parameter; mClaimRef stays as the app stores it.
    public String mClaimRefEncoded;
    public Context mContext;
    public Activity mActivity;

    public String mHost;
    public String mHostSocket;
    public String mUserName;
    public String mPassword;
    public String mTurnServer;
    public String mAuthor;
    // The author URL-encoded for the p2 parameter, as mClaimRefEncoded is for p6.
    public String mAuthorEncoded;
    // The user name URL-encoded for the u parameter.
    public String mUserNameEncoded;
    public String mDBName;
    /**
     * Static theme passed to every toast this class shows.
     */
    public static ThemePack mThemePack;
    /**
     * Static flag set true when createRoomAndConnect starts and false when the non-real-time
     * fallback runs. stop uses it to choose stoprtjanus or stopjanus, and it is passed to
     * WebRTC_Client.
     */
    public static boolean mRTJanus;

    /**
     * Starts false and is flipped by each switchWebRTCLocalCam call that reaches the client.
     */
    public boolean mCamForwards;

    /**
     * Passed only to the WebRTC_Client constructor, so it takes effect only when the client is
     * first built.
     */
    protected boolean mIsReconnecting;
    protected int mReconnectCount;

    /**
     * Shared static formatter. Each request sets its zone to UTC just before formatting, giving a
     * 14-digit timestamp that runs from the year down to the seconds and is sent as d and hashed.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Session guid from the start response's guidid field. While it is null, sendLocation and
     * sendBookmark send nothing; stop and failed starts set it back to null.
     */
    public String mStreamID;
    public RequestQueue mVolleyQueue;

    /**
     * Root EGL context created in onCreate and shared with WebRTC_Client when it is built.
     */
    private EglBase mRootEglBase;
    public Point mVideoPointFullScreen;
    public WebRTC_Client mWebRTC_Client;
    public boolean mBusy;
    /**
     * Requested capture size, 1280 by 720, passed as strings to setCamera.
     */
    private static final String CAMERA_REQUEST_WIDTH = "1280";
    private static final String CAMERA_REQUEST_HEIGHT = "720";

    /**
     * Room sent as p1 by stop; openSocket sets it on the Janus path.
     */
    public String mRoomID;
    /**
     * The message field of a start response. openSocket parses it as a server URL that may contain
     * roomid=.
     */
    public String mJanusServer;
    /**
     * Sent once through sendLocation right after a successful start.
     */
    public Location mInitialLocation;
    public LanlaRaLocationManager mLocationTracker;

    /**
     * Local preview renderer that the subclass sets. The listener attaches the first local video
     * track to it and releases it when the local stream is removed.
     */
    protected SurfaceViewRenderer localSFR;

    /**
     * States reported through processNewState. The start callbacks raise the start states, and the
     * client listener raises the socket and recording-timeout states.
     */
    public enum WEBRTC_STATE
    {
        STATE_START_SUCCESS,
        STATE_START_FAIL,
        STATE_SOCKET_OPENED,
        STATE_SOCKET_FAILED,
        STATE_SOCKET_CLOSED,
        STATE_RECORDING_TIMEOUT_FORCE_DISCONNECT,
        STATE_RECORDING_STARTED,
        STATE_RECORDING_STOPPED,
        STATE_RECORDING_FAILED,
        STATE_USER_STOPPED,
        STATE_INTERNET_CONNECTION_LOST,
        STATE_INTERNET_CONNECTION_CONNECTED,
        STATE_INTERNET_DESKTOP_STOPPED
    }

    /**
     * Hooks the subclass implements. The start callbacks and the listener built in openSocket call
     * them.
     */
    public abstract void sendLogToUI(String message);
    public abstract void processNewState(WEBRTC_STATE state);
    public abstract void addRemotePeer(MediaStream stream, String display);
    public abstract void removeRemotePeer(MediaStream stream, String display);
    public abstract void changeFlash(boolean on);
    public abstract void changeTap(double x, double y);
    public abstract void liveRecordingComplete(String guid);
    public abstract void processNewServerStatus(int status, String display);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The root context must exist before openSocket builds the client, which receives it.
        mRootEglBase = EglBase.create();
    }

    public EglBase getRootEglBase ()
    {
        return mRootEglBase;
    }

    /**
     * Copies floats into a direct buffer in native byte order, at 4 bytes per float, so 3 floats
     * take 12 bytes.
     */
    public static FloatBuffer directNativeFloatBuffer(float[] array)
    {
        FloatBuffer buffer = ByteBuffer.allocateDirect(array.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Putting the floats advances the position to the end. The following flip sets the limit
        // to the element count and the position back to 0, so readers see the data from the start.
        buffer.put(array);
        ((Buffer) buffer).flip();
        return buffer;
    }

    /**
     * Returns false if any required extra is missing, leaving the fields that were read set. Host
     * socket and DB name may stay null.
     */
    public boolean getIntentInfo()
    {
        mClaimRef = getIntent().getStringExtra(INTENT_CLAIMREF);
        mHost = getIntent().getStringExtra(INTENT_HOST);
        mHostSocket = getIntent().getStringExtra(INTENT_HOST_SOCKET);
        mUserName = getIntent().getStringExtra(INTENT_USERNAME);
        mPassword = getIntent().getStringExtra(INTENT_PASSWORD);
        mTurnServer = getIntent().getStringExtra(INTENT_TURNSERVER);
        mAuthor = getIntent().getStringExtra(INTENT_AUTHOR);
        mDBName = getIntent().getStringExtra(INTENT_DBNAME);
        if (mClaimRef == null || mHost == null || mUserName == null || mPassword == null ||
                mTurnServer == null || mAuthor == null) {
            return false;
        }

        // Trimming happens before encoding, so the encoded forms carry no edge spaces. The user
        // name is encoded untrimmed.
        mAuthor = mAuthor.trim();
        mClaimRef = mClaimRef.trim();
        // URLEncoder turns spaces into + and reserved characters into escapes, so "A B&C" becomes
        // "A+B%26C". UTF-8 is a charset every Java platform must support.
        try {
            mClaimRefEncoded = URLEncoder.encode(mClaimRef, "UTF-8");
            mAuthorEncoded = URLEncoder.encode(mAuthor, "UTF-8");
            mUserNameEncoded = URLEncoder.encode(mUserName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return true;
    }

    /**
     * Sends the current position for the active stream and does nothing on the reply or on errors.
     * It returns silently when no stream is active or the location is null.
     */
    public void sendLocation(Location location)
    {
        if (mStreamID == null || location == null) {
            return;
        }
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateToSend = sdf.format(new Date(System.currentTimeMillis())).toString();
        // Request signature: SHA-1 of the UTC timestamp, the password and a fixed salt
        String hashbrown = Sha1Hash.sha1Hash(dateToSend + mPassword + "HASH_SALT_PLACEHOLDER");
        // p1 carries the stream guid; lt, ln and a carry latitude, longitude and accuracy; p6
        // carries the encoded claim reference.
        String url = mHost + "/LiveViewService.svc/?r=location&u=" + mUserNameEncoded
                + "&h=" + hashbrown + "&d=" + dateToSend + "&p1=" + mStreamID
                + "&lt=" + location.getLatitude() + "&ln=" + location.getLongitude()
                + "&a=" + location.getAccuracy() + "&p6=" + mClaimRefEncoded;

        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
            }
        });
        mVolleyQueue.add(stringRequest);
    }

    /**
     * Does nothing until openSocket has created the client.
     */
    public void switchWebRTCLocalCam()
    {
        if (mWebRTC_Client == null) {
            return;
        }
        mCamForwards = !mCamForwards;
        mWebRTC_Client.switchCamera();
    }

    /**
     * Saves a bookmark at one stream time, sent as both st and ed, with the photo guid and touch
     * coordinates. A null location shows a toast, but a missing stream returns silently. Toasts
     * are posted through runOnUiThread.
     */
    public void sendBookmark(Location location, String streamtime, String guid, String x, String y)
    {
        if (mStreamID == null || location == null)
        {
            if (location == null) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        StaticPopups.showToastMessage("Location disabled. Please check device settings..", mContext, mThemePack, Toast.LENGTH_LONG);
                    }
                });
            }
            return;
        }
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateToSend = sdf.format(new Date(System.currentTimeMillis())).toString();
        String hashbrown = Sha1Hash.sha1Hash(dateToSend + mPassword + "HASH_SALT_PLACEHOLDER");
        String url = mHost + "/LiveViewService.svc/AddBookmark?u=" + mUserNameEncoded
                + "&h=" + hashbrown + "&d=" + dateToSend + "&id=" + mStreamID
                + "&lt=" + location.getLatitude() + "&st=" + streamtime
                + "&ed=" + streamtime + "&ln=" + location.getLongitude()
                + "&a=" + location.getAccuracy() + "&c=&exportMedia=false&photoGUID=" + guid + "&touchx=" + x + "&touchy=" + y;

        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The success toast is not shown for one particular app package name.
                        if (!mContext.getPackageName().equals("com.lanlara.b2c.examworks")) {
                            StaticPopups.showToastMessage("Bookmark saved.", mContext, mThemePack, Toast.LENGTH_LONG);
                        }
                    }
                });
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                runOnUiThread(new Runnable() {
                    public void run() {
                        StaticPopups.showToastMessage("Server Error.", mContext, mThemePack, Toast.LENGTH_LONG);
                    }
                });
            }
        });
        mVolleyQueue.add(stringRequest);
    }

    /**
     * Asks the service to stop the room named by mRoomID, using the route that matches how the
     * session started. mStreamID is cleared as soon as the request is queued, without waiting for
     * the reply.
     */
    public void stop()
    {
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateToSend = sdf.format(new Date(System.currentTimeMillis())).toString();
        String hashbrown = Sha1Hash.sha1Hash(dateToSend + mPassword + "HASH_SALT_PLACEHOLDER");
        String url = mHost + "/LiveViewService.svc/?r=stoprtjanus&p1=" + mRoomID + "&d=" + dateToSend + "&u=" + mUserNameEncoded + "&h=" + hashbrown + "&j=true&p6=" + mClaimRefEncoded;
        if (mRTJanus == false) {
            url = mHost + "/LiveViewService.svc/?r=stopjanus&p1=" + mRoomID + "&d=" + dateToSend + "&u=" + mUserNameEncoded + "&h=" + hashbrown + "&j=true&p6=" + mClaimRefEncoded;
        }

        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                String message = response.optString("message");
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
            }
        });
        // Default timeout and backoff, with up to 2 retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mVolleyQueue.add(stringRequest);

        mStreamID = null;
    }

    /**
     * Starts a real-time room. An OK reply connects the socket and reports success. A reply naming
     * a failed room or unknown request, or any network error, retries once through startNonRTJanus
     * with the same query.
     */
    public void createRoomAndConnect(final int maxPeers, final boolean frontCamera, final boolean flashActive, final boolean localRecordingEnabled)
    {
        // Set before the request so the fallback can switch it back to false.
        mRTJanus = true;
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateToSend = sdf.format(new Date(System.currentTimeMillis())).toString();
        String hashbrown = Sha1Hash.sha1Hash(dateToSend + mPassword + "HASH_SALT_PLACEHOLDER");
        String url = mHost + "/LiveViewService.svc/?r=startrt&u=" + mUserNameEncoded
                + "&h=" + hashbrown + "&d=" + dateToSend + "&p2=" + mAuthorEncoded + "&p6=" + mClaimRefEncoded + "&type=webrtc";
        String info = AdditionalInfo.getAdditionalInfo(mContext);
        // j=true is appended only when GetVersionInfo allows Janus.
        if (GetVersionInfo.canUseJanus(this)) {
            url += "&j=true";
        }
        // Extra device info is URL-encoded into p9; if it is null, p9 is left out.
        if (info != null) {
            try {
                url += "&p9=" + URLEncoder.encode(info, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Preferences used only for the log line in the success callback.
        final SharedPreferences prefs = new SecurePreferences(mActivity);
        // Captured so the fallback reuses the exact query, including the same timestamp and hash.
        final String finalUrl = url;
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                try {
                    Logging.Log("Got JANUS START RESPONSE", prefs, mContext);
                    mJanusServer = response.getString("message");
                    // Either text in the message means the real-time room could not be made, so
                    // the fallback is tried instead of reading guidid.
                    if (mJanusServer.contains("Creating Room Failed") || mJanusServer.contains("Unknown Request"))
                    {
                        startNonRTJanus(finalUrl, maxPeers, frontCamera, flashActive);
                    } else {
                        mStreamID = response.getString("guidid");
                        String responseString = response.getString("response");
                        
                        // Only the exact text OK counts as success. connect runs before
                        // STATE_START_SUCCESS, so the socket is already opening when the subclass
                        // hears of the success.
                        if (responseString != null && responseString.equals("OK"))
                        {
                            connect(maxPeers, frontCamera, flashActive, localRecordingEnabled);
                            processNewState(WEBRTC_STATE.STATE_START_SUCCESS);
                        } else {
                            processNewState(WEBRTC_STATE.STATE_START_FAIL);
                        }
                    }

                } catch (JSONException e) {
                    processNewState(WEBRTC_STATE.STATE_START_FAIL);
                    mStreamID = null;
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                mStreamID = null;
                // The toast depends on the error type, but every error type falls through to the
                // fallback request.
                if (error instanceof TimeoutError || error instanceof NoConnectionError)
                {
                    StaticPopups.showToastMessage("Check internet connection.", mContext, mThemePack, Toast.LENGTH_LONG);
                } else if (error instanceof AuthFailureError)
                {
                    StaticPopups.showToastMessage("Volley: " + error.toString(), mContext, mThemePack, Toast.LENGTH_LONG);
                } else if (error instanceof ServerError)
                {
                    StaticPopups.showToastMessage("Volley: " + error.toString(), mContext, mThemePack, Toast.LENGTH_LONG);
                } else if (error instanceof NetworkError)
                {
                    StaticPopups.showToastMessage("Volley: " + error.toString(), mContext, mThemePack, Toast.LENGTH_LONG);
                } else if (error instanceof ParseError)
                {
                    StaticPopups.showToastMessage("Volley: " + error.toString(), mContext, mThemePack, Toast.LENGTH_LONG);
                }
                startNonRTJanus(finalUrl, maxPeers, frontCamera, flashActive);
            }
        });
        // A zero timeout and -1 retries. Volley allows a retry only while the retry count, which
        // starts at 0, is no greater than the maximum, so this request is never retried.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mVolleyQueue.add(stringRequest);
    }

    /**
     * Uses mStreamID as both the socket id and the room id, then sends the initial location.
     */
    public void connect(int maxPeers, boolean frontCamera, boolean flashActive, boolean localRecordingEnabled)
    {
        openSocket (mStreamID, maxPeers, frontCamera, flashActive, localRecordingEnabled, mStreamID);
        sendLocation(mInitialLocation);
    }

    /**
     * Non-real-time start. Replacing startrt with start turns r=startrt into r=start and keeps
     * every other parameter. Local recording is always off on this path, and a failure here
     * reports STATE_START_FAIL with no further fallback.
     */
    private void startNonRTJanus(String startUrl, final int maxPeers, final boolean frontCamera, final boolean flashActive)
    {
        mRTJanus = false;
        startUrl = startUrl.replace("startrt", "start");
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, startUrl, null, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response) {
                try
                {
                    // The message, guidid and response fields are handled as in the real-time
                    // start.
                    Logging.Log("Got JANUS START RESPONSE", new SecurePreferences(mActivity), mContext);
                    mJanusServer = response.getString("message");
                    mStreamID = response.getString("guidid");
                    String responseString = response.getString("response");

                    if (responseString != null && responseString.equals("OK"))
                    {
                        openSocket(mStreamID, maxPeers, frontCamera, flashActive, false, mStreamID);
                        sendLocation(mInitialLocation);
                        processNewState(WEBRTC_STATE.STATE_START_SUCCESS);
                    } else {
                        processNewState(WEBRTC_STATE.STATE_START_FAIL);
                    }

                } catch (JSONException e) {
                    processNewState(WEBRTC_STATE.STATE_START_FAIL);
                    mStreamID = null;
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                mStreamID = null;
                if (error instanceof TimeoutError || error instanceof NoConnectionError)
                {
                    StaticPopups.showToastMessage("Check internet connection.", mContext, mThemePack, Toast.LENGTH_LONG);
                } else if (error instanceof AuthFailureError)
                {
                    StaticPopups.showToastMessage("Volley: " + error.toString(), mContext, mThemePack, Toast.LENGTH_LONG);
                } else if (error instanceof ServerError)
                {
                    Log.d("WEBRTC","Volley: " + error.toString());
                    StaticPopups.showToastMessage("Volley: " + error.toString(), mContext, mThemePack, Toast.LENGTH_LONG);
                } else if (error instanceof NetworkError)
                {
                    StaticPopups.showToastMessage("Volley: " + error.toString(), mContext, mThemePack, Toast.LENGTH_LONG);
                } else if (error instanceof ParseError)
                {
                    StaticPopups.showToastMessage("Volley: " + error.toString(), mContext, mThemePack, Toast.LENGTH_LONG);
                }
                // Every error type ends the start as a failure.
                processNewState(WEBRTC_STATE.STATE_START_FAIL);
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mVolleyQueue.add(stringRequest);
    }

    /**
     * Chooses the socket target. When Janus is allowed and the server message contains roomid=,
     * the message itself is the target. Otherwise the target is mHostSocket with RoomId and
     * PeerType=app. Both branches also set the static GetVersionInfo.isUsingJanus flag.
     */
    public void openSocket(String id, final int maxPeers, boolean frontCamera, boolean flashActive, boolean localRecordingEnabled, String roomID)
    {
        URI targetURL = null;
        String currentHost = "";
        try
        {
            GetVersionInfo.isUsingJanus = true;
            if (GetVersionInfo.canUseJanus(this)) {
                // mJanusServer must be non-null here, since it is searched without a check.
                int index = mJanusServer.indexOf("roomid=");
                if (index == -1) {
                    GetVersionInfo.isUsingJanus = false;
                    targetURL = new URI(mHostSocket + "/?RoomId=" + id + "&PeerType=app");
                } else {
                    GetVersionInfo.isUsingJanus = true;
                    String room = mJanusServer.substring(index);
                    // The room id may be the last parameter, with no "&" after it.
                    mRoomID = room.indexOf("&") == -1 ? room : room.substring(0, room.indexOf("&"));
                    String url = mJanusServer.substring(6);
                    int lastIndex = url.indexOf("/");
                    int colonIndex = url.indexOf(":");
                    if (lastIndex != -1) {
                        currentHost = url.substring(0, lastIndex);
                    } else {
                        currentHost = colonIndex != -1 ? url.substring(0, colonIndex) : url;
                    }
                    // Stripping the key turns "roomid=42" into "42". The next line then replaces
                    // that value with the roomID argument, which connect passes as mStreamID.
                    mRoomID = mRoomID.replace("roomid=", "");
                    mRoomID = roomID;

                    targetURL = new URI(mJanusServer);
                }
            } else {
                GetVersionInfo.isUsingJanus = false;
                targetURL = new URI(mHostSocket + "/?RoomId=" + id + "&PeerType=app");
            }
        } catch (URISyntaxException e)
        {
            e.printStackTrace();
            return;
        }
        // The client is built once and reused. Later calls only reconnect it to the new target and
        // keep the first call's peer, flash, recording and camera settings.
        if (mWebRTC_Client == null)
        {
            // Relays client callbacks to the subclass hooks; peer display info and info messages
            // are ignored.
            final WebRTC_Client.RTCListener rtListener  = new WebRTC_Client.RTCListener()
            {
                @Override
                public void onNewPeerDisplayInfo(String peerType, String peerId)
                {
                }

                @Override
                public void onSocketOpenSuccess()
                {
                    processNewState(WEBRTC_STATE.STATE_SOCKET_OPENED);
                }

                @Override
                public void onSocketOpenFail()
                {
                    processNewState(WEBRTC_STATE.STATE_SOCKET_FAILED);
                }

                @Override
                public void onRecordTimeoutForceDisconnect()
                {
                    processNewState(WEBRTC_STATE.STATE_RECORDING_TIMEOUT_FORCE_DISCONNECT);
                }

                @Override
                public void onSocketClose()
                {
                    processNewState(WEBRTC_STATE.STATE_SOCKET_CLOSED);
                }

                @Override
                public void onServerStatusChange(int status, String message)
                {
                    // Status changes that arrive after the client has been cleared are dropped.
                    if (mWebRTC_Client == null) {
                        return;
                    }
                    processNewServerStatus(status, message);
                }

                @Override
                public void onLocalStream(final MediaStream localStream)
                {
                    // Without a preview renderer, the local stream is not shown.
                    if (localSFR == null) {
                        return;
                    }
                    if (localStream.videoTracks.size() > 0)
                    {
                        localStream.videoTracks.get(0).addSink(localSFR);
                    }
                }

                @Override
                public void onRemoveLocalStream(final MediaStream localStream)
                {
                    // After release the renderer is cleared, so a later onLocalStream returns
                    // early.
                    if (localStream != null && localStream.videoTracks.size() > 0)
                    {
                        localStream.videoTracks.get(0).removeSink(localSFR);
                    }
                    if (localSFR != null) {
                        localSFR.release();
                    }
                    localSFR = null;
                }

                @Override
                public void tap(double x, double y)
                {
                    changeTap(x, y);
                }

                @Override
                public void onAddRemoteStream(final MediaStream remoteStream, int connectionIndex, final String source)
                {
                    addRemotePeer(remoteStream, source);
                }

                @Override
                public void flash(final boolean on)
                {
                    changeFlash(on);
                }

                @Override
                public void onRemoveRemoteStream(final MediaStream remoteStream, int connectionIndex, final String source)
                {
                    removeRemotePeer(remoteStream, source);
                }

                @Override
                public void onNewInfo(String info) 
                {
                }

                @Override
                public void recordingComplete(final String guid)
                {
                    liveRecordingComplete(guid);
                }
            };

            // Passes the host and the host parsed from the Janus message, which is empty on the
            // socket-host path.
            mWebRTC_Client = new WebRTC_Client(rtListener, maxPeers, flashActive, localRecordingEnabled, mRoomID, this, mRTJanus, mHost, currentHost, mRootEglBase, mIsReconnecting);
            mWebRTC_Client.setCamera(frontCamera, CAMERA_REQUEST_WIDTH, CAMERA_REQUEST_HEIGHT);
        }
        // Connects on every call, whether the client was just built or reused.
        mWebRTC_Client.connect(targetURL);
    }

    /**
     * Stops location tracking when the activity leaves the screen, before the platform's own
     * onStop runs.
     */
    @Override
    protected void onStop()
    {
        if (mLocationTracker != null) {
            mLocationTracker.stop();
        }
        super.onStop();
    }
}
