/*
 * Runs an Android WebRTC session whose signalling travels over one websocket, in one of two
 * message formats chosen by mRTJanus: request-style messages (login, open, trickle, answer) or
 * MessageType-style messages routed between peers (Route, Response, Joined, Left, ServerStatus and
 * others). The constructor builds the peer connection factory, the executor and the command table;
 * setCamera builds the local stream, and connect opens the socket whose listener drives everything
 * after that. Incoming messages create Peer objects, each owning one PeerConnection and acting as
 * its own SDP and connection observer, and their callbacks send descriptions and candidates back
 * out through the send methods. Remote peers occupy display slots tracked in mEndPoints, while the
 * local publishing peer is keyed by mStreamID with the slot value 50. setCamera has to run before
 * any peer is created, and cleanUp releases peers, media, factory and socket.
 */
package com.lanlara.b2c.SDK.WebRTC;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;

import com.lanlara.b2c.SDK.Util.GetVersionInfo;
import com.lanlara.b2c.SDK.WebRTC.android_websockets.WebSocketClient;
import com.lanlara.b2c.SDK.WebRTC.util.LooperExecutor;

import java.net.URI;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.FlashCameraCapturer;
import org.webrtc.FlashCameraEnumerator;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class WebRTC_Client {

    /**
     * Callbacks the client reports to the app: socket state, diagnostic text, local and remote
     * streams, server status, and the remote flash and tap commands. Most are called from the
     * websocket listener or from Peer callbacks, and cleanUp sets the listener to null at the very
     * end.
     */
    public interface RTCListener {
        void onSocketOpenSuccess();
        void onSocketOpenFail();
        void onSocketClose();
        void onNewInfo(String newInfo);

        void onLocalStream(MediaStream localStream);
        /**
         * endPoint arrives here as the slot index plus one, as passed by onAddStream, so slot 0 is
         * reported as 1; the remove callbacks pass the slot index as stored in the Peer.
         */
        void onAddRemoteStream(MediaStream remoteStream, int endPoint, String socketId);
        void onRemoveRemoteStream(MediaStream remoteStream, int endPoint, String socketId);
        void onRemoveLocalStream(MediaStream localStream);

        void onServerStatusChange(int status, String message);
        void onNewPeerDisplayInfo(String peerType, String peerId);

        void recordingComplete(String response);
        void onRecordTimeoutForceDisconnect();

        void flash(boolean isActive);
        void tap(double x, double y);
    }

    private static final String TAG = "ContentValues";

    private static final boolean SOCKET_TIMEOUT_ENABLED = false;
    /**
     * Delay in milliseconds, 15000 ms or 15 seconds, before the runnable posted by
     * startTimerWorker fires.
     */
    private static final int SOCKET_TIMEOUT_MS = 15000;

    private String mJanusServer;

    /**
     * Live peers keyed by their id: a remote feed id or routed Origin, or mStreamID for the local
     * publishing peer. onDisconnect replaces this map with a new empty one.
     */
    private HashMap<String, Peer> mPeers;
    /**
     * ICE servers given to every PeerConnection created afterwards; filled from the login response
     * or a ServerSettings message, so peers built before either arrives get whatever the list
     * holds at that moment.
     */
    private LinkedList<PeerConnection.IceServer> mIceServers;
    private PeerConnectionFactory mPeerConFactory;
    /**
     * Constraints passed to every createOffer and createAnswer; the constructor sets them to
     * receive both audio and video.
     */
    private MediaConstraints mMediaConstraints;
    private WebSocketClient mWebSocketClient;
    private FlashCameraCapturer mVideoCapturerAndroid;
    private VideoSource mVideoSource;
    private AudioSource mAudioSource;
    /**
     * Maps the "type" field of a routed message (init, offer, answer, candidate) to the action
     * taken on the matching peer.
     */
    private HashMap<String, Command> mCommandMap;
    private EglBase mRootEglBase;

    private MediaStream mLocalMediaStream;
    private AudioTrack mCamAudioTrack;
    private VideoTrack mCamVideoTrack;

    private LooperExecutor mExecutor;
    private SurfaceTextureHelper mSurfaceTextureHelper;

    private boolean mFlashActive;
    private boolean mLocalRecordingEnabled;
    private boolean mSocketOpen;
    private boolean mRecordingStarted;
    private boolean mCalledOpen;
    private boolean mRTJanus;
    /**
     * Makes the ServerStatus 10 handler request the peer list only once per client instance.
     */
    private boolean mCalledGetPeers;

    /**
     * Sent as Origin on every routed message; set from the ClientId entries of a Response, so it
     * ends up holding the last entry's value.
     */
    private String mOrigin;
    private String mStreamID;
    private String mCameraFacing;
    private String mHost;
    private int mMaxPeers;
    private int mZoomValue;

    /**
     * One flag per display slot, true while a remote peer holds it; sized to mMaxPeers in the
     * constructor, and findEndPoint scans it for the first false entry.
     */
    private boolean[] mEndPoints;

    private Context mContext;
    private RTCListener mListener;

    /**
     * Seeded from the constructor and set true by onDisconnect; while true, onError does not
     * report onSocketOpenFail.
     */
    private boolean mIsReconnecting;
    /**
     * Id of the peer announced as SERVER in a Joined message; streams from that peer are not
     * passed to the listener.
     */
    private String mServerPeerID;


    /**
     * Maps each request id (a random UUID sent with an open request) to the peer key it was sent
     * for, so the matching "open" response can find its Peer.
     */
    private HashMap<String, String> mPeersWithIds;

    //Timer for recording
    private Handler mTimeoutHandler;
    private Runnable mTimeoutRunnable;

    /**
     * One remote or local connection: owns a PeerConnection and receives both its SDP results and
     * its connection events. The id keys mPeers and is the destination of every signalling message
     * this peer sends; the endpoint is its display slot, or 50 for the local publishing peer.
     */
    private class Peer implements SdpObserver, PeerConnection.Observer{
        private PeerConnection mPeerConnection;
        private String mID;
        private int mEndPoint;
        /**
         * Remote stream, stored only when onAddStream accepts it; stays null for the server peer
         * or before any stream arrives, and the Left handler passes it on as is.
         */
        private MediaStream mMediaStream;

        /**
         * Runs after createOffer or createAnswer produces a description. The generated description
         * is set as the local description and sent to the server; in mRTJanus mode an offer goes
         * out as an open request and an answer as an answer request, otherwise both are wrapped as
         * {type, sdp} and routed to mID.
         */
        @Override
        public void onCreateSuccess(final SessionDescription sdp) {
            if(mRTJanus) {
                mListener.onNewInfo("Sessions Desc :" + sdp.toString());
                //send the session desc to the server
                mPeerConnection.setLocalDescription(Peer.this, sdp);
                if(sdp.type == SessionDescription.Type.OFFER){
                    sendOpen(mID, sdp);
                }else{
                    mPeerConnection.setLocalDescription(Peer.this, sdp);
                    sendAnswer(mID, sdp);
                }
            }else{
                try {
                    mListener.onNewInfo("Sessions Desc :" + sdp.toString());
                    // The description is routed to mID before setLocalDescription is called on it.
                    JSONObject payload = new JSONObject();
                    payload.put("type", sdp.type.canonicalForm());
                    payload.put("sdp", sdp.description);
                    sendMessage(mID, payload);
                    mPeerConnection.setLocalDescription(Peer.this, sdp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mListener.onNewInfo("Peer added ID: " + mID);
            }
            mListener.onNewInfo("Peer added ID: " + mID);
        }


        @Override
        public void onSetSuccess() {
            Log.i("SAM LOOK HERE", "onSetSuccess");
        }

        @Override
        public void onCreateFailure(String s) {
            mListener.onNewInfo("Failed to add peer ID: " + mID);

        }

        @Override
        public void onSetFailure(String s) {
            mListener.onNewInfo("onSetFailed: " + s);



        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            Log.d("WEBRTC", "signalling state " + signalingState);

        }

        /**
         * Only DISCONNECTED is acted on: the peer is taken out of the map, its slot freed and its
         * connection closed. The work is posted to mExecutor and any Throwable is swallowed, so a
         * failure in the middle leaves the remaining steps undone without reaching the caller.
         */
        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mListener.onNewInfo("Peer disconnected with ID:" + mID);
                            mListener.onRemoveRemoteStream(mLocalMediaStream, mEndPoint, mID);
                            mPeers.remove(mID);
                            // Slot 50 of the local peer lies outside mEndPoints when mMaxPeers is
                            // 50 or less, so this check stops it indexing past the array.
                            if (mEndPoint < mMaxPeers)
                                mEndPoints[mEndPoint] = false;

                            mPeerConnection.close();
                            if (mLocalMediaStream != null) {
                                mPeerConnection.removeStream(mLocalMediaStream);
                            }
                        } catch (Throwable throwable) {

                        }


                    }
                });

            } else if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
                Log.i("asdasd", "asd");
            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {
            Log.i("asdasd","asd");

        }

        /**
         * In mRTJanus mode, when gathering finishes, a {"completed":true} trickle tells the server
         * no more candidates follow; the local stream's peer uses the trickle without a feed id,
         * any other peer the one that names its feed.
         */
        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            if (iceGatheringState == PeerConnection.IceGatheringState.COMPLETE && mRTJanus) {
                final JSONObject parent = new JSONObject();
                try {
                    parent.put("completed", true);
                    if(mID.equals(mStreamID))
                        sendTrickle(mID, parent);
                    else
                        sendTrickle2(mID, parent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }

        @Override
        public void onIceCandidate(final IceCandidate iceCandidate) {
            if (mRTJanus){
                try {
                    // A null candidate marks the end of gathering. A kill is sent, and there is
                    // no candidate to pass on.
                    if (iceCandidate == null) {
                        sendKill();
                        return;
                    }

                    // Two payload shapes: with canUseJanus the candidate goes out as a trickle
                    // with sdpMLineIndex and sdpMid keys; otherwise it is routed with the label
                    // and id keys that AddIceCandidateCommand reads back on the other side.
                    if (GetVersionInfo.canUseJanus(mContext)) {
                        mListener.onNewInfo("New Ice Candidate :" + iceCandidate.toString());
                        JSONObject payload = new JSONObject();
                        payload.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
                        payload.put("sdpMid", iceCandidate.sdpMid);
                        payload.put("candidate", iceCandidate.sdp);
                        if(mID.equals(mStreamID))
                            sendTrickle(mID, payload);
                        else
                            sendTrickle2(mID, payload);
                    } else {
                        mListener.onNewInfo("New Ice Candidate :" + iceCandidate.toString());
                        JSONObject payload = new JSONObject();
                        payload.put("label", iceCandidate.sdpMLineIndex);
                        payload.put("type", "candidate");
                        payload.put("id", iceCandidate.sdpMid);
                        payload.put("candidate", iceCandidate.sdp);
                        sendMessage(mID, payload);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mListener.onNewInfo("Failed to add Ice Candidate..");
                }
            }else{

                // Outside mRTJanus mode every candidate is routed through sendMessage with type
                // "candidate", which makes the receiver pick AddIceCandidateCommand; only the key
                // names differ between the two canUseJanus branches.
                try {
                    if (GetVersionInfo.canUseJanus(mContext)) {
                        mListener.onNewInfo("New Ice Candidate :" + iceCandidate.toString());
                        JSONObject payload = new JSONObject();
                        payload.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
                        payload.put("type", "candidate");
                        payload.put("sdpMid", iceCandidate.sdpMid);
                        payload.put("candidate", iceCandidate.sdp);
                        sendMessage(mID, payload);
                    } else {
                        mListener.onNewInfo("New Ice Candidate :" + iceCandidate.toString());
                        JSONObject payload = new JSONObject();
                        payload.put("label", iceCandidate.sdpMLineIndex);
                        payload.put("type", "candidate");
                        payload.put("id", iceCandidate.sdpMid);
                        payload.put("candidate", iceCandidate.sdp);
                        sendMessage(mID, payload);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mListener.onNewInfo("Failed to add Ice Candidate..");
                }





            }


        }

        /**
         * Streams from the peer recorded as SERVER in mServerPeerID are dropped; any other stream
         * is stored on the peer and reported with the slot shifted by one, so slot 0 is shown as
         * endpoint 1.
         */
        @Override
        public void onAddStream(final MediaStream mediaStream) {
           boolean isVideo = true;
           if(mServerPeerID != null && mServerPeerID.equals(mID))
                isVideo = false;
           if(!isVideo)
               return;
            mMediaStream = mediaStream;
            mListener.onAddRemoteStream(mediaStream, mEndPoint+1, mID);

        }

        /**
         * The server peer's removal is not reported to the listener, but every peer, server
         * included, is removed from the map and closed.
         */
        @Override
        public void onRemoveStream(MediaStream mediaStream) {
            if(mServerPeerID == null || !mServerPeerID.equals(mID))
                mListener.onRemoveRemoteStream(mediaStream, mEndPoint, mID);
            removePeer(mID);
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {

        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {

        }

        @Override
        public void onRenegotiationNeeded() {
        }


        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {

        }

        /**
         * Builds the PeerConnection with the current mIceServers and a fixed set of mandatory
         * constraints, then attaches the local stream. The calling thread blocks, polling every
         * 500 ms, until mLocalMediaStream holds a video track, so setCamera must have created the
         * stream before any peer is built.
         */
        public Peer(String id, int endPoint) {
            MediaConstraints constraints = new MediaConstraints();
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("RtpDataChannels", "true"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googTypingNoiseDetection", "true"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));

            // This Peer is passed as the PeerConnection observer, so all the connection callbacks
            // above arrive on this object.
            this.mPeerConnection = mPeerConFactory.createPeerConnection(mIceServers, constraints, this);

            mEndPoint = endPoint;
            this.mID = id;

            //wait until the local stream has a video track before adding it
            while(mLocalMediaStream.videoTracks.size() < 1){
                try {
                    Thread.sleep(500);
                    Log.i("SAM LOOK HERE", "SAM LOOK HERE");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Adding the local stream here means every peer, remote feeds included, sends the
            // camera's audio and video.
            mPeerConnection.addStream(mLocalMediaStream);
            mListener.onNewInfo("Creating Peer ID: " + mID);

        }
        public int getEndPoint(){
            return mEndPoint;
        }

        /**
         * Closes the connection and detaches the local stream; unlike removePeer, the map entry
         * and the slot are left alone, so callers that iterate mPeers can use it.
         */
        public void cleanUp(){
            mPeerConnection.close();
            if (mLocalMediaStream != null)
                mPeerConnection.removeStream(mLocalMediaStream);

        }
    }

    /**
     * Prepares everything except the camera and the socket: EGL-backed video codec factories, the
     * peer connection factory, a started executor, an all-free slot array of maxPeers entries and
     * the command table. baseContext must be non-null, since its EGL context is read for the
     * capture helper and both codec factories.
     */
    public WebRTC_Client(RTCListener listener, int maxPeers, boolean flashActive, boolean recordingEnabled, String streamID, Context context, boolean rtJanus, String host, String janusServer, EglBase baseContext, boolean isReconnecting) {
        mContext = context;
        mFlashActive = flashActive;
        mLocalRecordingEnabled = recordingEnabled;
        mStreamID = streamID;
        mRecordingStarted = false;
        mCalledGetPeers = false;
        mCalledOpen = false;
        mSocketOpen = false;
        mListener = listener;
        mRTJanus = rtJanus;

        mPeers = new HashMap<>();
        mIceServers = new LinkedList<>();
        mMediaConstraints = new MediaConstraints();
        mRootEglBase = baseContext;
        // The capture helper shares the caller's EGL context, so captured frames live in the same
        // context the codec factories use.
        mSurfaceTextureHelper = SurfaceTextureHelper.create("SurfaceTextureHelper", mRootEglBase.getEglBaseContext());
        mPeersWithIds = new HashMap<>();

        mIsReconnecting = isReconnecting;

        // The global WebRTC initialisation has to run before the factory builder below is used.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(mContext).createInitializationOptions());
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        DefaultVideoEncoderFactory defaultVideoEncoderFactory = new DefaultVideoEncoderFactory(mRootEglBase.getEglBaseContext(),  true /* enableIntelVp8Encoder */, true);
        DefaultVideoDecoderFactory defaultVideoDecoderFactory = new DefaultVideoDecoderFactory(mRootEglBase.getEglBaseContext());


        mPeerConFactory = PeerConnectionFactory.builder()
                    .setOptions(options)
                    .setVideoEncoderFactory(defaultVideoEncoderFactory)
                    .setVideoDecoderFactory(defaultVideoDecoderFactory)
                    .createPeerConnectionFactory();

        mPeers.clear();
        mCommandMap = new HashMap<>();

        mHost = host;
        mJanusServer = janusServer;

        mExecutor = new LooperExecutor();
        mExecutor.requestStart();

        mMaxPeers = maxPeers;
        // Java initialises the array to false, so all maxPeers slots start free.
        mEndPoints = new boolean[maxPeers];

        // The keys match the "type" values of routed messages handled in the Route case.
        mCommandMap.put("init", new CreateOfferCommand());
        mCommandMap.put("offer", new CreateAnswerCommand());
        mCommandMap.put("answer", new SetRemoteSDPCommand());
        mCommandMap.put("candidate", new AddIceCandidateCommand());

        mMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        mMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));

    }

    /**
     * Opens a new websocket to uri, first disconnecting any previous one, and attaches a listener
     * that runs the signalling described below. In mRTJanus mode a successful connect sends the
     * login request at once; otherwise the session waits for server messages.
     */
    public void connect(URI uri) {
        if (mListener != null)
            mListener.onNewInfo("Uri : " + uri.toString());
        if (mWebSocketClient != null)
            mWebSocketClient.disconnect();

        // use the platform's default certificate validation
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            WebSocketClient.setTrustManagers(trustManagerFactory.getTrustManagers());
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

        // The listener below is the single entry point for server messages; the jsep field keeps
        // the last description received in an "open" response.
        mWebSocketClient = new WebSocketClient(uri, new WebSocketClient.Listener() {
            JSONObject jsep;
            @Override
            public void onConnect() {
                Log.d(TAG, "Connected!");
                mSocketOpen = true;
                mListener.onSocketOpenSuccess();

                if(mRTJanus){
                    sendLogin();
                }
            }



            @Override
            public void onMessage(String message) {
                Log.d(TAG, String.format("Got string message! %s", message));
                try {
                    if (mListener != null) {
                        mListener.onNewInfo("Received JSON :" + message);
                    }
                    JSONObject parts = new JSONObject(message);
                    // optString returns an empty string when MessageType is missing, so
                    // request-style messages fall through to the switch without matching any case.
                    String messageType = parts.optString("MessageType");

                    // A login response carries the ICE server list; it is stored before sendOpen
                    // builds the local peer, so the publishing connection is created with those
                    // servers. Entries lacking username or credential get empty strings.
                    if (parts.optString("response").startsWith("login")) {
                        final JSONArray iceServers = parts.getJSONObject("payload").getJSONArray("iceServers");
                        for (int i = 0; i < iceServers.length(); i++) {
                            String url = iceServers.getJSONObject(i).getString("url");
                            String username = iceServers.getJSONObject(i).optString("username", "");
                            String password = iceServers.getJSONObject(i).optString("credential", "");
                            mIceServers.add(new PeerConnection.IceServer(url, username, password));
                        }
                        sendOpen();
                        return;
                    }

                    // Answer responses carry nothing further to act on; the remote side has
                    // already received the answer.
                    if (parts.optString("response").startsWith("answer")){
                        return;
                    }

                    // Finds the peer the open request was sent for through its request id. Unknown
                    // ids, missing peers or a missing jsep end handling silently. For the local
                    // stream the jsep is the server's answer; for any other feed it is an offer,
                    // so an answer is created and goes out through onCreateSuccess.
                    if (parts.optString("response").startsWith("open")) {
                        String peerKey = parts.optString("id");
                        String peerId = mPeersWithIds.get(peerKey);
                        Peer peer = peerId != null ? mPeers.get(peerId) : null;
                        if (peer == null)
                            return;

                        JSONObject openPayload = parts.optJSONObject("payload");
                        jsep = openPayload != null ? openPayload.optJSONObject("jsep") : null;
                        if (jsep == null)
                            return;
                        SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm(jsep.optString("type")), jsep.getString("sdp"));

                        if(peerId.equals(mStreamID)){
                            //this is our video feed
                            peer.mPeerConnection.setRemoteDescription(peer, sdp);
                        }else{
                            //this is someone else's video feed
                            peer.mPeerConnection.setRemoteDescription(peer, sdp);
                            peer.mPeerConnection.createAnswer(peer, mMediaConstraints);
                        }
                        return;
                    }
                    // When "event" is a JSON object, optString returns its text, which begins with
                    // a brace, so these prefix checks fail and the Flash, Zoom and Tap object
                    // checks further down can see it.
                    if(parts.optString("event").startsWith("webrtc")){
                        return;
                    }

                    if(parts.optString("event").startsWith("recording")){
                        return;
                    }

                    // No return here: after reporting the fixed status code, handling goes on to
                    // the following checks.
                    if(parts.optString("event").startsWith("destroyed")){
                        mListener.onServerStatusChange(5709, "stop");
                    }

                    //New peer entered
                    if (parts.optString("event").startsWith("feed")) {
                        // A new feed takes the first free slot and is asked for through an open
                        // request with its medium; when findEndPoint returns mMaxPeers, all slots
                        // are taken and the feed is ignored. Example: with mMaxPeers 2 and slots
                        // [true, false], the feed gets slot 1.
                        if(parts.optJSONObject("payload").optString("event").startsWith("new")) {
                            String id = parts.optJSONObject("payload").optJSONObject("feed").optString("feed");
                            String medium = parts.optJSONObject("payload").optJSONObject("feed").optString("medium");
                            String peerKey = id;
                            int endPoint = findEndPoint();

                            if (endPoint != mMaxPeers) {
                                addPeer(peerKey, endPoint);
                                Peer peer = mPeers.get(peerKey);
                                sendOpen2(id, medium);

                            }
                        }
                        return;
                    }

                    // Flash, Zoom and Tap commands arriving as an event object all carry their
                    // arguments in event.payload.Message.
                    if(parts.optJSONObject("event") != null) {
                        if (parts.optJSONObject("event").optString("request").equals("Flash")) {
                            JSONObject message2 = parts.optJSONObject("event");
                            JSONObject payload = message2.optJSONObject("payload");
                            JSONObject message3 = payload.optJSONObject("Message");
                            boolean flashArg = message3.optBoolean("flash");
                            mListener.flash(flashArg);
                            return;
                        }
                    }

                    if(parts.optJSONObject("event") != null) {
                        if (parts.optJSONObject("event").optString("request").equals("Zoom")) {
                            JSONObject message2 = parts.optJSONObject("event");
                            JSONObject payload = message2.optJSONObject("payload");
                            JSONObject message3 = payload.optJSONObject("Message");
                            boolean zoomArg = message3.optBoolean("zoom");
                            // The capturer returns the resulting zoom value, which is kept in
                            // mZoomValue.
                            mZoomValue = mVideoCapturerAndroid.zoom(zoomArg);
                            return;
                        }

                    }

                    if(parts.optJSONObject("event") != null) {
                        if (parts.optJSONObject("event").optString("request").equals("Tap")) {
                            JSONObject message2 = parts.optJSONObject("event");
                            JSONObject payload = message2.optJSONObject("payload");
                            JSONObject message3 = payload.optJSONObject("Message");
                            Double x = message3.optDouble("x");
                            Double y = message3.optDouble("y");

                            mListener.tap(x,y);
                            return;
                        }

                    }

                    // MessageType-style messages; a type not listed here is ignored.
                    switch (messageType) {
                        case "Response":
                            if (GetVersionInfo.canUseJanus(mContext)) {
                                JSONArray arr = parts.optJSONArray("Peers");
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject w = (JSONObject) arr.get(i);
                                    String peerType = w.getString("PeerType");
                                    String clientId = w.getString("ClientId");
                                    // Every ClientId in the array overwrites mOrigin, so the last
                                    // entry decides the Origin of later routed messages.
                                    mOrigin = clientId;
                                    int endPoint = findEndPoint();
                                    // The local stream is published once, under the mStreamID
                                    // key, whatever the number of entries in the Peers array. The
                                    // endPoint found just above is not used here.
                                    if (mPeers.containsKey(mStreamID))
                                        continue;
                                    addPeer(mStreamID, 50);
                                    mCommandMap.get("init").execute(mStreamID, parts);
                                }
                            }
                            break;
                        // Message holds the routed payload as a JSON string, whose type selects
                        // the command. A message from an unknown origin claims a free slot first;
                        // with no free slot the message is dropped, and without a matching command
                        // nothing is done.
                        case "Route":
                            String s = parts.getString("Message");
                            JSONObject msg = new JSONObject(s);

                            String type = msg.getString("type");
                            if (type == null || type.length() <= 0)
                                return;

                            String origin = parts.getString("Origin");
                            Command command = mCommandMap.get(type);
                            if (command == null)
                                return;
                            if (!mPeers.containsKey(origin)) {
                                int endPoint = findEndPoint();
                                if (endPoint != mMaxPeers) {
                                    addPeer(origin, endPoint);
                                    command.execute(origin, msg);
                                }
                                return;
                            }

                            command.execute(origin, msg);
                            break;

                        // A SERVER peer is only remembered in mServerPeerID; any other type is
                        // shown to the listener as a new participant.
                        case "Joined":
                            String peerType = parts.getString("PeerType");
                            String PeerId = parts.getString("PeerId");
                            if (peerType != null) {
                                if (peerType.toUpperCase().equals("SERVER")) {
                                    mServerPeerID = PeerId;
                                }else {
                                    mListener.onNewInfo("MessageType : Joined");
                                    mListener.onNewPeerDisplayInfo(peerType, PeerId);
                                }
                            }
                            break;
                        // Nothing happens for a peer that is not in the map; otherwise the
                        // listener is told first and removePeer then frees its slot and closes its
                        // connection.
                        case "Left":
                            peerType = parts.getString("PeerType");
                            PeerId = parts.getString("PeerId");
                            Peer peer = mPeers.get(PeerId);
                            if (peer == null)
                                break;
                            mListener.onRemoveRemoteStream(peer.mMediaStream, peer.getEndPoint(), PeerId);
                            removePeer(PeerId);
                            break;
                        // Every status is passed to the listener before the codes handled here; a
                        // missing Message becomes an empty string.
                        case "ServerStatus":
                            int status = parts.getInt("Status");
                            String statusMessage = parts.has("Message") ? parts.getString("Message") : "";
                            mListener.onServerStatusChange(status, statusMessage);
                            switch (status) {
                                case 10: // Streamer Server is ready
                                    if(!mCalledGetPeers) {

                                        mCalledGetPeers = true;
                                        //Request for List of Peers
                                        getPeers();
                                    }
                                    break;
                                case 20: // Recording has started
                                    mRecordingStarted = true;
                                    break;
                                case 30: // Recording is complete
                                    break;
                            }
                            break;
                        // Unlike the login response, these entries take the password from a
                        // "password" key; servers are appended to whatever the list already holds.
                        case "ServerSettings":
                            JSONObject settings = parts.getJSONObject("Settings");
                            JSONArray iceServers = settings.getJSONArray("IceServers");
                            if (iceServers != null) {
                                for (int i = 0; i < iceServers.length(); i++) {
                                    JSONObject w = iceServers.getJSONObject(i);
                                    String url = w.getString("url");
                                    String username = w.optString("username", "");
                                    String password = w.optString("password", "");
                                    mIceServers.add(new PeerConnection.IceServer(url, username, password));
                                }
                            }
                            break;
                        // In this form the Message field holds the command arguments as a JSON
                        // string, not an object.
                        case "Flash":
                            if (parts.has("Message")) {
                                String s4 = parts.optString("Message");
                                JSONObject msg4 = new JSONObject(s4);
                                boolean flashArg = msg4.optBoolean("flash");
                                mListener.flash(flashArg);
                            }
                            break;
                        case "Zoom":
                            if (parts.has("Message")) {
                                String s2 = parts.getString("Message");
                                JSONObject msg2 = new JSONObject(s2);
                                boolean zoomArg = msg2.optBoolean("zoom");
                            }
                            break;
                        case "Tap":
                            if (parts.has("Message")) {
                                String msg3 = parts.optString("Message");
                                JSONObject tap = new JSONObject(msg3);
                                Double x = tap.optDouble("x");
                                Double y = tap.optDouble("y");
                                mListener.tap(x, y);
                            }
                            break;
                    }


                } catch (JSONException e) {
                    // Any malformed message marks the socket closed, so the sends guarded by
                    // mSocketOpen stop working until a new connection opens.
                    mSocketOpen = false;
                    mListener.onNewInfo("JSON Exception :" + e.toString());
                    e.printStackTrace();

                }
            }

            @Override
            public void onMessage(byte[] data) {
                Log.d("asdasdasd", "GOT DATA");
            }

            // Each peer's connection is closed and the map is replaced, but mEndPoints is not
            // reset here.
            @Override
            public void onDisconnect(int code, String reason) {
                Log.d("WEBRTC", "disconnected");

                Iterator it = mPeers.entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry)it.next();
                    Peer peer = (Peer) pair.getValue();
                    peer.cleanUp();
                }
                mPeers = new HashMap<>();
                // The next connect of this client is a reconnect: its failure is left to the retries.
                mIsReconnecting = true;
                mListener.onSocketClose();
                mSocketOpen = false;
            }

            @Override
            public void onError(Exception error) {
                Log.e(TAG, "Error!", error);
                // A first connect that fails ends the call attempt instead of waiting for ever.
                if (!mSocketOpen && !mIsReconnecting && mListener != null)
                    mListener.onSocketOpenFail();
            }

        }, null);
        // Starts the connection; onConnect or onError reports the outcome.
        mWebSocketClient.connect();
    }

    public boolean recordingStarted() {
        return mRecordingStarted;
    }


    /**
     * Arms a one-shot runnable that, SOCKET_TIMEOUT_MS later, reports a forced disconnect and
     * drops the socket if it is still open. It posts through mTimeoutHandler, so that handler must
     * be set before this is called.
     */
    void startTimerWorker() {
        mTimeoutRunnable = new Runnable() {
            public void run() {
                mListener.onRecordTimeoutForceDisconnect();
                if (mWebSocketClient != null && mSocketOpen)
                    mWebSocketClient.disconnect();
            }
        };
        mTimeoutHandler.postDelayed(mTimeoutRunnable, SOCKET_TIMEOUT_MS);
    }

    // reset the RTC socket timeout handler
    void stopTimerWorker() {
        // Returns quietly when no handler exists or nothing is pending; clearing mTimeoutRunnable
        // makes a second call a no-op.
        if (mTimeoutHandler == null)
            return;

        if (mTimeoutRunnable == null)
            return;

        mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
        mTimeoutRunnable = null;
    }

    /**
     * Outside the canUseJanus case a Kill message announces the departure before the socket is
     * dropped; nulling the client afterwards makes every later send method skip sending.
     */
    public void closeSocket() {

        if (mWebSocketClient != null) {


            if (!GetVersionInfo.canUseJanus(mContext))
                sendKill();

            mWebSocketClient.disconnect();
            mWebSocketClient = null;

            }
        mSocketOpen = false;

    }
    /**
     * Tears the whole session down: peer connections, local tracks, camera, capture helper,
     * executor thread, video source and factory, then the socket. The socket is closed after the
     * listener hears onSocketClose, and the listener is cleared only after closeSocket because
     * sendKill reports through it.
     */
    public void cleanUp() {
        Log.v("SAM LOOK HERE","ON CLOSE OF SOCKET");
        for (Map.Entry<String, Peer> entry : mPeers.entrySet()) {
            entry.getValue().cleanUp();
        }

        if (mLocalMediaStream != null) {
            mListener.onRemoveLocalStream(mLocalMediaStream);
            if(mCamVideoTrack != null) {
                mLocalMediaStream.removeTrack(mCamVideoTrack);
                mCamVideoTrack = null;
            }
            if(mCamAudioTrack != null) {
                mLocalMediaStream.removeTrack(mCamAudioTrack);
                mCamAudioTrack = null;
            }
            mLocalMediaStream = null;
        }

        // The camera, the capture helper, the factory and the executor thread are released too.
        if (mVideoCapturerAndroid != null) {
            mVideoCapturerAndroid.dispose();
            mVideoCapturerAndroid = null;
        }
        mSurfaceTextureHelper.dispose();
        mExecutor.requestStop();
        if(mVideoSource != null){
            mVideoSource.dispose();
            mVideoSource = null;
        }
        if (mPeerConFactory != null) {
            mPeerConFactory.dispose();
            mPeerConFactory = null;
        }

        mSocketOpen = false;
        if (mListener != null)
            mListener.onSocketClose();

        closeSocket();
        mListener = null;
    }

    /**
     * Prints every entry and removes it as it goes, so the map passed in is empty when this
     * returns.
     */
    public static void  printMap( Map mp) {
        Iterator it = mp.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();
            System.out.println(pair.getKey() + " = " + pair.getValue());
            it.remove(); // avoids a ConcurrentModificationException
        }
    }
    public void handleTouch(MotionEvent motionEvent){
    }

    /**
     * The capturer reports the new flash state, which is what isFlashActive returns; without a
     * capturer nothing changes.
     */
    public void toggleFlash(){
        if(mVideoCapturerAndroid != null) {
            mFlashActive = mVideoCapturerAndroid.toggleFlash();
        }
    }

    public void zoomReset(){
    }

    /**
     * Does nothing until setCamera has created the capturer.
     */
    public void takePhoto(Camera.PictureCallback jpegPictureCallback) {
        if(mVideoCapturerAndroid != null) {
            mVideoCapturerAndroid.takePicture(jpegPictureCallback);
        }
    }

    public boolean isFlashActive() {
        return mFlashActive;
    }

    /**
     * Sends an SDP or candidate payload for target. In mRTJanus mode it goes out as an open
     * request whose jsep is the payload, with the request id mapped to mStreamID in mPeersWithIds;
     * otherwise it is routed to target with mOrigin as the Origin.
     */
    public void sendMessage(String target, JSONObject payload) throws JSONException {
        if (mRTJanus) {
            JSONObject reqJSON = new JSONObject();
           try {

               String id = UUID.randomUUID().toString();
               reqJSON.put("request", "open");
               reqJSON.put("id", id);
               mPeersWithIds.put(id, mStreamID);

               // The two replacements cancel out: {"type":"offer"} becomes {\"type\":\"offer\"}
               // and then {"type":"offer"} again, so the payload text is spliced into the outer
               // JSON as it was.
               String payload2 = payload.toString().replace("\"","\\\"");
               payload2 = payload2.replace("\\\"","\"");
               JSONObject payloadJSON = new JSONObject("{\"medium\":\"sfuvideo\",\"jsep\":"+payload2+"}");
               reqJSON.put("payload", payloadJSON);



           } catch (JSONException e) {
               e.printStackTrace();
           }
            // A JSONException above is only printed, so whatever fields were put before it are
            // still sent.
            String message = reqJSON.toString();
            if (mWebSocketClient != null) {
                mWebSocketClient.send(message);
                mListener.onNewInfo("Send JSON :" + message);
            }

        } else {
            JSONObject reqJSON = new JSONObject();

            reqJSON.put("MessageType", "Route");
            reqJSON.put("Destination", target);
            reqJSON.put("Origin", mOrigin);

            // The payload travels as a JSON string in Message; the Route case on the receiving
            // side parses it back into an object.
            String payload2 = payload.toString().replace("\\\"", "");
            reqJSON.put("Message", payload2);

            String message = reqJSON.toString();
            // Routed messages are dropped unless the socket is marked open; a JSON error in
            // onMessage clears that flag.
            if (mWebSocketClient != null && mSocketOpen) {
                mWebSocketClient.send(message);
                mListener.onNewInfo("Sending JSON :" + message);
            }
        }
    }

    /**
     * Asks the server for the peer list; the Response case handles the reply. Nothing is sent
     * unless the socket is marked open.
     */
    public void getPeers() {
        JSONObject reqJSON = new JSONObject();
        String message;

        try {
            reqJSON.put("MessageType", "Request");
            reqJSON.put("RequestType", "GetPeers");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        message = reqJSON.toString();
        if (mWebSocketClient != null && mSocketOpen) {
            mWebSocketClient.send(message);
            mListener.onNewInfo("Send JSON :" + message);
        }
    }

    /**
     * Broadcasts a Kill message with a fixed text to destination "all"; it is sent when a client
     * exists, whether or not the socket is marked open.
     */
    public void sendKill(){
        JSONObject reqJSON = new JSONObject();
        String message;

        try {
            reqJSON.put("MessageType", "Kill");
            reqJSON.put("Destination", "all");
            String messageToSend = "Android device has left conversation.";

            String payload2 = messageToSend.replace("\\\"", "");

            reqJSON.put("Message", payload2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message = reqJSON.toString();
        if (mWebSocketClient != null) {
            mWebSocketClient.send(message);
            mListener.onNewInfo("Send JSON :" + message);
        }
    }

    /**
     * First request of an mRTJanus session, sent from onConnect. The room is mStreamID, and the
     * reply is the login response whose ICE servers start the local offer.
     */
    public void sendLogin() {
        JSONObject reqJSON = new JSONObject();
        String message;

        try {
            reqJSON.put("request", "login");
            String id = UUID.randomUUID().toString();

            reqJSON.put("id", id);
            // mStreamID is concatenated into JSON text, so a value containing a quote makes the
            // parse fail; the request is then sent without a payload.
            JSONObject payloadJSON = new JSONObject("{\"room\":\""+mStreamID+"\",\"username\":\"demouser\"}");
            reqJSON.put("payload", payloadJSON);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        message = reqJSON.toString();
        if (mWebSocketClient != null) {
            mWebSocketClient.send(message);
            mListener.onNewInfo("Send JSON :" + message);
        }
    }

    /**
     * Trickles a candidate, or the completion marker, for a remote feed, naming that feed so the
     * server can match it to the subscription.
     */
    public void sendTrickle2(String id, JSONObject candidate) throws JSONException {
        JSONObject reqJSON = new JSONObject();

        try {

                reqJSON.put("request", "trickle");
                String id2 = UUID.randomUUID().toString();
                reqJSON.put("id", id2);

                String payload2 = candidate.toString().replace("\"","\\\"");
                payload2 = payload2.replace("\\\"","\"");
                JSONObject payloadJSON = new JSONObject("{\"medium\":\"sfuvideo\",\"feed\":\""+id+"\",\"candidate\":"+payload2+"}");
                reqJSON.put("payload", payloadJSON);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            String message = reqJSON.toString();
            if (mWebSocketClient != null) {
                mWebSocketClient.send(message);
                mListener.onNewInfo("Send JSON :" + message);
            }
    }

    /**
     * Same as sendTrickle2 but without a feed id; Peer uses it for the local stream's connection.
     */
    public void sendTrickle(String id, JSONObject candidate) throws JSONException {
        JSONObject reqJSON = new JSONObject();

        try {

            reqJSON.put("request", "trickle");
            String id2 = UUID.randomUUID().toString();
            reqJSON.put("id", id2);

            String payload2 = candidate.toString().replace("\"","\\\"");
            payload2 = payload2.replace("\\\"","\"");
            JSONObject payloadJSON = new JSONObject("{\"medium\":\"sfuvideo\",\"candidate\":"+payload2+"}");
            reqJSON.put("payload", payloadJSON);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String message = reqJSON.toString();
        if (mWebSocketClient != null) {
            mWebSocketClient.send(message);
            mListener.onNewInfo("Send JSON :" + message);
        }
    }

    /**
     * Asks to subscribe to a remote feed. The request id is mapped to the feed id, so the "open"
     * response, which carries the offer, finds the Peer that the feed handler added just before.
     */
    public void sendOpen2(String id, String medium) {
        JSONObject reqJSON = new JSONObject();

        try {
            String id2 = UUID.randomUUID().toString();

            reqJSON.put("request", "open");

            reqJSON.put("id", id2);
            mPeersWithIds.put(id2, id);

            // medium is inserted unquoted, so its own text is parsed as a JSON value inside the
            // payload.
            JSONObject payloadJSON = new JSONObject("{\"medium\":" +medium+ ",\"feed\":\""+id+"\"}");
            reqJSON.put("payload", payloadJSON);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String message = reqJSON.toString();
        if (mWebSocketClient != null) {
            mWebSocketClient.send(message);
            mListener.onNewInfo("Send JSON :" + message);
        }
    }

    /**
     * Publishes the local offer. The request id is mapped to the peer id, so the "open" response
     * can set the server's answer as the remote description of that peer.
     */
    public void sendOpen(String id, SessionDescription sdp) {
        JSONObject reqJSON = new JSONObject();

        try {
            String id2 = UUID.randomUUID().toString();

            reqJSON.put("request", "open");

            reqJSON.put("id", id2);
            mPeersWithIds.put(id2, id);

            JSONObject sessionJson = new JSONObject();
            sessionJson.put("type", sdp.type.canonicalForm());
            sessionJson.put("sdp", sdp.description);
            String payload2 = sessionJson.toString().replace("\"","\\\"");
            payload2 = payload2.replace("\\\"","\"");
            JSONObject payloadJSON = new JSONObject("{\"medium\":\"sfuvideo\",\"jsep\":"+payload2+"}");
            reqJSON.put("payload", payloadJSON);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String message = reqJSON.toString();
        if (mWebSocketClient != null) {
            mWebSocketClient.send(message);
            mListener.onNewInfo("Send JSON :" + message);
        }
    }



    /**
     * Returns the answer for a subscribed feed; the server's "answer" response is ignored in
     * onMessage.
     */
    public void sendAnswer(String id, SessionDescription sdp) {
        JSONObject reqJSON = new JSONObject();

        try {
            String id2 = UUID.randomUUID().toString();

            reqJSON.put("request", "answer");
            reqJSON.put("id", id2);

            JSONObject sessionJson = new JSONObject();
            sessionJson.put("type", sdp.type.canonicalForm());
            sessionJson.put("sdp", sdp.description);
            String payload2 = sessionJson.toString().replace("\"","\\\"");
            payload2 = payload2.replace("\\\"","\"");
            JSONObject payloadJSON = new JSONObject("{\"medium\":\"sfuvideo\",\"feed\":\""+id+"\",\"jsep\":"+payload2+"}");
            reqJSON.put("payload", payloadJSON);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String message = reqJSON.toString();
        if (mWebSocketClient != null) {
            mWebSocketClient.send(message);
            mListener.onNewInfo("Send JSON :" + message);
        }
    }

    /**
     * Creates the local publishing peer under mStreamID with slot value 50, which addPeer never
     * marks in mEndPoints, and starts its offer; the result reaches sendOpen(id, sdp) through
     * onCreateSuccess.
     */
    public void sendOpen() {
            addPeer(mStreamID, 50);

            Peer peer = mPeers.get(mStreamID);
        peer.mPeerConnection.createOffer(peer, mMediaConstraints);
    }

    /**
     * Builds the local stream: a camera capturer, a video track fed from it at 30 fps and an audio
     * track with the same processing constraints the peers use. This must run before any Peer is
     * created, since the Peer constructor waits on this stream's video track.
     */
    public void setCamera(boolean frontFacing, String videoWidth, String videoHeight) {
        // An existing capturer is reused, so frontFacing only matters on the first call.
        if (mVideoCapturerAndroid == null)
            mVideoCapturerAndroid = createVideoCapturer(frontFacing);


        mVideoCapturerAndroid.setFlash(false);
        mVideoCapturerAndroid.setZoom(0);


        mLocalMediaStream = mPeerConFactory.createLocalMediaStream("ARDAMS");
        mVideoSource = mPeerConFactory.createVideoSource(mVideoCapturerAndroid.isScreencast());
        mVideoCapturerAndroid.initialize(
                mSurfaceTextureHelper,
                mContext,
                mVideoSource.getCapturerObserver()
        );

        // The width and height strings must parse as integers, or Integer.parseInt throws
        // NumberFormatException before any track is created.
        mVideoCapturerAndroid.startCapture(Integer.parseInt(videoWidth), Integer.parseInt(videoHeight), 30);

        //video
        mCamVideoTrack = mPeerConFactory.createVideoTrack("ARDAMSv0", mVideoSource);
        mCamVideoTrack.setEnabled(true);
        mLocalMediaStream.addTrack(mCamVideoTrack);


        //audio
        MediaConstraints audioMediaConstraints = new MediaConstraints();
        audioMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
        audioMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
        audioMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googTypingNoiseDetection", "true"));
        audioMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
        audioMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));

        mAudioSource = mPeerConFactory.createAudioSource(audioMediaConstraints);
        mCamAudioTrack = mPeerConFactory.createAudioTrack("ARDAMSa0", mAudioSource);

        mLocalMediaStream.addTrack(mCamAudioTrack);



        mListener.onLocalStream(mLocalMediaStream);
    }
    public String getCameraFacing() {
        return mCameraFacing;
    }

    public void switchCamera(){
        mVideoCapturerAndroid.switchCamera(null);
    }

    /**
     * Returns the first free slot index, or mMaxPeers when all are taken; callers compare against
     * mMaxPeers to tell the two apart. Example: mMaxPeers 3 with slots [true, true, true] returns
     * 3.
     */
    private int findEndPoint() {
        for (int i = 0; i < mMaxPeers; i++) if (!mEndPoints[i]) return i;
        return mMaxPeers;
    }

    /**
     * Returns a capturer for the first camera matching the asked facing, falling back to the first
     * listed camera, or null when the device lists none.
     */
    private FlashCameraCapturer createVideoCapturer(boolean frontFacing) {

        final String[] deviceNames;
        final FlashCameraEnumerator enumerator;

        Log.d(TAG, "Creating capturer using camera2 API.");
        enumerator = new FlashCameraEnumerator(false);
        deviceNames = enumerator.getDeviceNames();

        Log.d(TAG, "Looking for back facing cameras.");
        FlashCameraCapturer videoCapturer = null;
        for (final String deviceName : deviceNames) {
            final boolean isBackFacing = enumerator.isBackFacing(deviceName);
            // With frontFacing true, the first device the enumerator reports as not back facing is
            // used, and the other way round.
            if (frontFacing && !isBackFacing) {
                Log.d(TAG, "Creating back facing camera capturer.");
                videoCapturer = enumerator.createCapturer(deviceName, null);
                break;
            }else if (!frontFacing && isBackFacing) {
                Log.d(TAG, "Creating front facing camera capturer.");
                videoCapturer = enumerator.createCapturer(deviceName, null);

                break;
            }
        }

        // With no camera of the asked facing, the first camera the device lists is used.
        if (videoCapturer == null && deviceNames.length > 0)
            videoCapturer = enumerator.createCapturer(deviceNames[0], null);

        if (videoCapturer == null) {
            Log.e(TAG, "Failed to open camera.");
            return null;
        }else
            return videoCapturer;
    }

    /**
     * Builds the Peer, which can block until the local stream has video, then registers it. Slot
     * 50 is left unmarked, so the local peer never uses up a display slot.
     */
    private void addPeer(String id, int endPoint) {
        Peer peer = new Peer(id, endPoint);
        mPeers.put(id, peer);
        if (endPoint != 50){
            mEndPoints[endPoint] = true;
        }
    }

    private void  removePeer(String id) {
        // The callers have told the listener already; this frees the peer and its slot.
        Peer peer = mPeers.remove(id);
        if (peer == null)
            return;
        // Only slots inside the array are freed, which skips the local peer's value 50 when
        // mMaxPeers is 50 or less.
        if (peer.getEndPoint() < mMaxPeers)
            mEndPoints[peer.getEndPoint()] = false;
        peer.mPeerConnection.close();
    }

    /**
     * Starts an offer for an already added peer; the SDP goes out through the peer's
     * onCreateSuccess.
     */
    private class CreateOfferCommand implements Command{
        @Override
        public void execute(String peerId, JSONObject payload) throws JSONException {
            Peer peer = mPeers.get(peerId);
            peer.mPeerConnection.createOffer(peer, mMediaConstraints);
        }
    }

    /**
     * Applies a remote offer and creates the answer, which onCreateSuccess then routes back to the
     * same peer id.
     */
    private class CreateAnswerCommand implements Command{
        @Override
        public void execute(String peerId, JSONObject payload) throws JSONException {
            Peer peer = mPeers.get(peerId);

            SessionDescription sdp = new SessionDescription(
                    SessionDescription.Type.fromCanonicalForm(payload.getString("type")),
                    payload.getString("sdp")
            );

            peer.mPeerConnection.setRemoteDescription(peer, sdp);
            peer.mPeerConnection.createAnswer(peer, mMediaConstraints);
        }
    }

    /**
     * Applies a remote answer to a peer that made the offer; nothing is sent in reply.
     */
    private class SetRemoteSDPCommand implements Command{
        @Override
        public void execute(String peerId, JSONObject payload) throws JSONException {
            Peer peer = mPeers.get(peerId);
            SessionDescription sdp = new SessionDescription(
                    SessionDescription.Type.fromCanonicalForm(payload.getString("type")),
                    payload.getString("sdp")
            );
            peer.mPeerConnection.setRemoteDescription(peer, sdp);
        }
    }

    /**
     * Reads the candidate from the id, label and candidate keys written by the non-canUseJanus
     * branch of onIceCandidate.
     */
    private class AddIceCandidateCommand implements Command{
        @Override
        public void execute(String peerId, JSONObject payload) throws JSONException {
            PeerConnection pc = mPeers.get(peerId).mPeerConnection;
            // A candidate arriving before the remote description is set is dropped, not queued.
            if (pc.getRemoteDescription() != null) {
                IceCandidate candidate = new IceCandidate(
                        payload.getString("id"),
                        payload.getInt("label"),
                        payload.getString("candidate")
                );
                pc.addIceCandidate(candidate);
            }
        }
    }

    /**
     * Action run for a routed message; peerId is the message Origin and payload the parsed Message
     * object.
     */
    private interface Command{
        void execute(String peerId, JSONObject payload) throws JSONException;
    }
}
