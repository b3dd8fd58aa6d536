/*
 * Stand-in (stubs/webrtc) for the stream-webrtc-android class of this name, whose native engine
 * cannot load on a JVM. Compiled with the tests only: it comes before the real jar on the test run
 * classpath, while the app compiles against the real jar. Same names and signatures as the members
 * the app uses.
 */
package org.webrtc;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.RejectedExecutionException;

/**
 * A peer connection without media transport. It writes offers and answers as SDP text from its
 * local streams, the receive constraints and the remote offer; follows the offer/answer states;
 * gathers one host candidate once a local description is set; and turns what the remote
 * description sends (its a=msid sections) into remote streams. It reports CONNECTED once both
 * descriptions are set and the signalling has delivered a remote candidate. Callbacks come on
 * the factory's signalling thread.
 */
public class PeerConnection {

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);
        void onIceConnectionChange(IceConnectionState newState);
        void onIceConnectionReceivingChange(boolean receiving);
        void onIceGatheringChange(IceGatheringState newState);
        void onIceCandidate(IceCandidate candidate);
        void onIceCandidatesRemoved(IceCandidate[] candidates);
        void onAddStream(MediaStream stream);
        void onRemoveStream(MediaStream stream);
        void onDataChannel(DataChannel dataChannel);
        void onRenegotiationNeeded();
        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {}
    }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    // One media section of a description.
    private static class Media {
        String kind, mid, direction = "sendrecv", msid;
        final Map<String, String> codecs = new LinkedHashMap<>();   // payload type -> rtpmap
    }

    private static final Random sRandom = new Random();

    private final PeerConnectionFactory mFactory;
    private final Observer mObserver;
    private final List<MediaStream> mLocalStreams = new ArrayList<>();
    private final Map<String, MediaStream> mRemoteStreams = new LinkedHashMap<>();
    private final String mUfrag = token(4), mPassword = token(24);
    private final long mSessionId = Math.abs(sRandom.nextLong());
    private SessionDescription mLocalDescription, mRemoteDescription;
    private SignalingState mSignalingState = SignalingState.STABLE;
    private IceConnectionState mIceConnectionState = IceConnectionState.NEW;
    private int mRemoteCandidates;
    private int mVersion = 1;
    private boolean mGathered, mClosed;

    PeerConnection(PeerConnectionFactory factory, Observer observer) {
        mFactory = factory;
        mObserver = observer;
    }

    public void createOffer(final SdpObserver observer, final MediaConstraints constraints) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mClosed) {
                    observer.onCreateFailure("CreateOffer called when PeerConnection is closed.");
                    return;
                }
                List<Media> sections = new ArrayList<>();
                for (String kind : new String[]{"audio", "video"}) {
                    String track = localTrack(kind);
                    boolean receive = wants(constraints, kind.equals("audio") ? "OfferToReceiveAudio" : "OfferToReceiveVideo");
                    if (track == null && !receive)
                        continue;
                    Media media = new Media();
                    media.kind = kind;
                    media.mid = String.valueOf(sections.size());
                    media.direction = track != null ? (receive ? "sendrecv" : "sendonly") : "recvonly";
                    media.msid = track;
                    ownCodecs(media, null);
                    sections.add(media);
                }
                observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, write(sections, "actpass")));
            }
        });
    }

    public void createAnswer(final SdpObserver observer, MediaConstraints constraints) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mClosed || mSignalingState != SignalingState.HAVE_REMOTE_OFFER) {
                    observer.onCreateFailure("CreateAnswer can't be called before SetRemoteDescription with an offer.");
                    return;
                }
                List<Media> sections = new ArrayList<>();
                for (Media offered : parse(mRemoteDescription.description)) {
                    Media media = new Media();
                    media.kind = offered.kind;
                    media.mid = offered.mid;
                    String track = localTrack(offered.kind);
                    boolean remoteSends = offered.direction.equals("sendrecv") || offered.direction.equals("sendonly");
                    boolean remoteReceives = offered.direction.equals("sendrecv") || offered.direction.equals("recvonly");
                    boolean send = remoteReceives && track != null;
                    media.direction = send ? (remoteSends ? "sendrecv" : "sendonly") : (remoteSends ? "recvonly" : "inactive");
                    media.msid = send ? track : null;
                    ownCodecs(media, offered.codecs);
                    sections.add(media);
                }
                observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, write(sections, "active")));
            }
        });
    }

    public void setLocalDescription(final SdpObserver observer, final SessionDescription sdp) {
        post(new Runnable() {
            @Override
            public void run() {
                SignalingState next = nextState(sdp.type, true);
                if (next == null) {
                    observer.onSetFailure("Failed to set local " + sdp.type.canonicalForm() + " sdp: Called in wrong state: " + mSignalingState);
                    return;
                }
                synchronized (PeerConnection.this) {
                    mLocalDescription = sdp;
                }
                changeSignalingState(next);
                observer.onSetSuccess();
                if (!mGathered) {
                    mGathered = true;
                    mObserver.onIceGatheringChange(IceGatheringState.GATHERING);
                    // Offers exactly one host candidate per connection, on the loopback address
                    // with a random foundation and port; the real connection gathers candidates
                    // from the device's network interfaces and from any configured STUN or TURN
                    // servers.
                    mObserver.onIceCandidate(new IceCandidate(parse(sdp.description).get(0).mid, 0,
                            "candidate:" + (1 + sRandom.nextInt(999999)) + " 1 udp 2122260223 "
                                    + InetAddress.getLoopbackAddress().getHostAddress() + " " + (49152 + sRandom.nextInt(16000))
                                    + " typ host generation 0 ufrag " + mUfrag));
                    mObserver.onIceGatheringChange(IceGatheringState.COMPLETE);
                }
                checkConnected();
            }
        });
    }

    public void setRemoteDescription(final SdpObserver observer, final SessionDescription sdp) {
        post(new Runnable() {
            @Override
            public void run() {
                SignalingState next = nextState(sdp.type, false);
                if (next == null) {
                    observer.onSetFailure("Failed to set remote " + sdp.type.canonicalForm() + " sdp: Called in wrong state: " + mSignalingState);
                    return;
                }
                List<MediaStream> added = new ArrayList<>();
                synchronized (PeerConnection.this) {
                    mRemoteDescription = sdp;
                    for (String line : sdp.description.split("\r?\n")) {
                        if (line.startsWith("a=candidate:"))
                            mRemoteCandidates++;
                    }
                    for (Media media : parse(sdp.description)) {
                        if (media.msid == null || !(media.direction.equals("sendrecv") || media.direction.equals("sendonly")))
                            continue;
                        String[] ids = media.msid.split(" ");
                        MediaStream stream = mRemoteStreams.get(ids[0]);
                        if (stream == null) {
                            stream = new MediaStream(ids[0]);
                            mRemoteStreams.put(ids[0], stream);
                            added.add(stream);
                        }
                        String trackId = ids.length > 1 ? ids[1] : ids[0] + media.kind;
                        if (media.kind.equals("video"))
                            stream.addTrack(new VideoTrack(trackId));
                        else
                            stream.addTrack(new AudioTrack(trackId));
                    }
                }
                changeSignalingState(next);
                observer.onSetSuccess();
                for (MediaStream stream : added)
                    mObserver.onAddStream(stream);
                checkConnected();
            }
        });
    }

    public synchronized SessionDescription getRemoteDescription() {
        return mRemoteDescription;
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        synchronized (this) {
            if (mClosed || mRemoteDescription == null)
                return false;
            // Counts the candidate without parsing its text; the real connection parses it and
            // returns false for a malformed one.
            mRemoteCandidates++;
        }
        post(new Runnable() {
            @Override
            public void run() {
                checkConnected();
            }
        });
        return true;
    }

    public synchronized boolean addStream(MediaStream stream) {
        return !mClosed && mLocalStreams.add(stream);
    }

    public synchronized void removeStream(MediaStream stream) {
        mLocalStreams.remove(stream);
    }

    public void close() {
        synchronized (this) {
            if (mClosed)
                return;
            mClosed = true;
        }
        post(new Runnable() {
            @Override
            public void run() {
                mSignalingState = SignalingState.CLOSED;
                mObserver.onSignalingChange(SignalingState.CLOSED);
                mIceConnectionState = IceConnectionState.CLOSED;
                mObserver.onIceConnectionChange(IceConnectionState.CLOSED);
            }
        });
    }

    private void post(Runnable task) {
        try {
            mFactory.mSignalingThread.execute(task);
        } catch (RejectedExecutionException e) {
            // the factory was disposed: nothing more happens on this connection
        }
    }

    // The state after applying a description of this type, or null when it may not be applied now.
    private SignalingState nextState(SessionDescription.Type type, boolean local) {
        // Only an offer from STABLE and an answer to the pending opposite offer pass, so a
        // provisional answer is refused here, while the real connection accepts one.
        if (mClosed)
            return null;
        if (type == SessionDescription.Type.OFFER && mSignalingState == SignalingState.STABLE)
            return local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER;
        if (type == SessionDescription.Type.ANSWER && mSignalingState == (local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER))
            return SignalingState.STABLE;
        return null;
    }

    private void changeSignalingState(SignalingState state) {
        mSignalingState = state;
        mObserver.onSignalingChange(state);
    }

    /**
     * Goes straight to CHECKING and then CONNECTED once both descriptions are set in STABLE and
     * any remote candidate is known, with no connectivity check; the real connection reports
     * CONNECTED only after ICE checks succeed over the network.
     */
    private void checkConnected() {
        synchronized (this) {
            if (mClosed || mIceConnectionState != IceConnectionState.NEW || mSignalingState != SignalingState.STABLE
                    || mLocalDescription == null || mRemoteDescription == null || mRemoteCandidates == 0)
                return;
            mIceConnectionState = IceConnectionState.CONNECTED;
        }
        mObserver.onIceConnectionChange(IceConnectionState.CHECKING);
        mObserver.onIceConnectionChange(IceConnectionState.CONNECTED);
    }

    // "<stream id> <track id>" of the first local track of this kind, or null.
    private synchronized String localTrack(String kind) {
        for (MediaStream stream : mLocalStreams) {
            List<? extends MediaStreamTrack> tracks = kind.equals("audio") ? stream.audioTracks : stream.videoTracks;
            if (!tracks.isEmpty())
                return stream.getId() + " " + tracks.get(0).id();
        }
        return null;
    }

    private static boolean wants(MediaConstraints constraints, String key) {
        if (constraints != null) {
            for (MediaConstraints.KeyValuePair pair : constraints.mandatory) {
                if (pair.getKey().equals(key))
                    return pair.getValue().equals("true");
            }
        }
        return false;
    }

    // The codecs this end has for the section, limited to the offered ones when answering.
    private void ownCodecs(Media media, Map<String, String> offered) {
        List<String> own = new ArrayList<>();
        if (media.kind.equals("audio")) {
            // Audio gets Opus alone and video only the encoder factory's codec names, with no
            // retransmission or error-correction entries; the real connection offers a longer
            // codec list.
            own.add("opus/48000/2");
        } else {
            for (VideoCodecInfo info : mFactory.mVideoEncoderFactory.getSupportedCodecs())
                own.add(info.name + "/90000");
        }
        if (offered == null) {
            int payloadType = media.kind.equals("audio") ? 111 : 96;
            for (String codec : own)
                media.codecs.put(String.valueOf(payloadType++), codec);
        } else {
            for (Map.Entry<String, String> entry : offered.entrySet()) {
                if (own.contains(entry.getValue()))
                    media.codecs.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private String write(List<Media> sections, String setup) {
        StringBuilder sdp = new StringBuilder();
        StringBuilder bundle = new StringBuilder("a=group:BUNDLE");
        for (Media media : sections)
            bundle.append(' ').append(media.mid);
        sdp.append("v=0\r\no=- ").append(mSessionId).append(' ').append(++mVersion)
                .append(" IN IP4 ").append(InetAddress.getLoopbackAddress().getHostAddress())
                .append("\r\ns=-\r\nt=0 0\r\n").append(bundle).append("\r\na=msid-semantic: WMS\r\n");
        // Each section carries only ICE, fingerprint, setup, mid, direction, rtcp-mux, rtpmap and
        // msid lines, without the ssrc, rtcp-fb and extmap lines the real library writes.
        for (Media media : sections) {
            sdp.append("m=").append(media.kind).append(" 9 UDP/TLS/RTP/SAVPF");
            for (String payloadType : media.codecs.keySet())
                sdp.append(' ').append(payloadType);
            sdp.append("\r\nc=IN IP4 0.0.0.0\r\na=ice-ufrag:").append(mUfrag).append("\r\na=ice-pwd:").append(mPassword)
                    .append("\r\na=fingerprint:sha-256 ").append(fingerprint())
                    .append("\r\na=setup:").append(setup).append("\r\na=mid:").append(media.mid)
                    .append("\r\na=").append(media.direction).append("\r\na=rtcp-mux\r\n");
            for (Map.Entry<String, String> codec : media.codecs.entrySet())
                sdp.append("a=rtpmap:").append(codec.getKey()).append(' ').append(codec.getValue()).append("\r\n");
            if (media.msid != null)
                sdp.append("a=msid:").append(media.msid).append("\r\n");
        }
        return sdp.toString();
    }

    private static List<Media> parse(String description) {
        List<Media> sections = new ArrayList<>();
        Media media = null;
        for (String line : description.split("\r?\n")) {
            if (line.startsWith("m=")) {
                media = new Media();
                media.kind = line.substring(2, line.indexOf(' '));
                media.mid = String.valueOf(sections.size());
                sections.add(media);
            } else if (media == null) {
                continue;
            } else if (line.startsWith("a=mid:")) {
                media.mid = line.substring(6);
            } else if (line.startsWith("a=msid:")) {
                media.msid = line.substring(7);
            } else if (line.startsWith("a=rtpmap:")) {
                int space = line.indexOf(' ');
                media.codecs.put(line.substring(9, space), line.substring(space + 1));
            } else if (line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                media.direction = line.substring(2);
            }
        }
        return sections;
    }

    /**
     * Gives 32 pseudo-random bytes seeded by the session id, so they stay the same for every
     * description of one connection; they are not a hash of any certificate and no DTLS takes
     * place, whereas the real fingerprint hashes the connection's certificate.
     */
    private String fingerprint() {
        StringBuilder fingerprint = new StringBuilder();
        Random random = new Random(mSessionId);
        for (int i = 0; i < 32; i++)
            fingerprint.append(i == 0 ? "" : ":").append(String.format("%02X", random.nextInt(256)));
        return fingerprint.toString();
    }

    private static String token(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789+/";
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < length; i++)
            token.append(chars.charAt(sRandom.nextInt(chars.length())));
        return token.toString();
    }
}
