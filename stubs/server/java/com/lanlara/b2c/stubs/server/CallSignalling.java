/*
 * Part of the claims server stand-in (stubs/server): the Live View call signalling websocket in the
 * Janus form the app's WebRTC_Client speaks, playing the agent's desk. It answers login with the
 * room's ICE server, answers the app's published offer, then announces the desk's feed and offers
 * it when the app subscribes. Tap, Flash and Zoom go to the app through desk(); stopping a room
 * sends "destroyed". Served by Java-WebSocket on its own port (0: any free one).
 */
package com.lanlara.b2c.stubs.server;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CallSignalling extends WebSocketServer {
    private final Map<String, LiveRoom> mRooms = new ConcurrentHashMap<>();
    private final CountDownLatch mStarted = new CountDownLatch(1);

    public CallSignalling(int port) {
        super(new InetSocketAddress(port));
        setReuseAddr(true);
    }

    /** Starts listening and waits until the port is bound. */
    public void startAndWait() throws InterruptedException {
        start();
        if (!mStarted.await(10, TimeUnit.SECONDS))
            throw new IllegalStateException("signalling did not start");
    }

    public LiveRoom createRoom(String claimRef, String userName, String author, String iceServer) {
        LiveRoom room = new LiveRoom(UUID.randomUUID().toString(), claimRef, userName, author, iceServer);
        mRooms.put(room.mId, room);
        return room;
    }

    public LiveRoom room(String id) {
        return id == null ? null : mRooms.get(id);
    }

    /** Ends the room: the app is told "destroyed" and later calls for it are refused. */
    public void stopRoom(LiveRoom room) {
        room.mStopped = true;
        sendTo(room, json("event", "destroyed"));
    }

    /**
     * A command from the agent's desk to the app: Tap (x, y in a 1280x720 frame), Flash (on) or
     * Zoom (in).
     */
    public void desk(LiveRoom room, String request, JSONObject message) {
        sendTo(room, json("event", json("request", request, "payload", json("Message", message))));
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        String query = String.valueOf(URI.create(handshake.getResourceDescriptor()).getRawQuery());
        LiveRoom room = room(query.replaceAll("^(?:.*&)?roomid=([^&]*).*$", "$1"));
        if (room == null || room.mStopped) {
            socket.close(1008, "no such room");
            return;
        }
        socket.setAttachment(room);
        room.mSockets.add(socket);
    }

    @Override
    public void onMessage(WebSocket socket, String message) {
        LiveRoom room = socket.getAttachment();
        try {
            handle(socket, room, new JSONObject(message));
        } catch (JSONException e) {
            socket.close(1003, "bad request");
        }
    }

    private void handle(WebSocket socket, LiveRoom room, JSONObject request) throws JSONException {
        String id = request.optString("id");
        JSONObject payload = request.optJSONObject("payload");
        switch (request.optString("request")) {
            case "login":
                JSONArray iceServers = new JSONArray();
                if (room.mIceServer != null)
                    iceServers.put(json("url", room.mIceServer, "username", "", "credential", ""));
                reply(socket, "login", id, json("iceServers", iceServers));
                break;
            case "open":
                JSONObject jsep = payload.optJSONObject("jsep");
                if (jsep != null) {
                    // the app publishes its camera: the desk answers, then offers its own feed
                    room.mPublishedOffer = jsep.getString("sdp");
                    reply(socket, "open", id, json("jsep", json("type", "answer", "sdp", Desk_Sdp.answer(room.mPublishedOffer))));
                    send(socket, json("event", "feed", "payload", json("event", "new",
                            "feed", json("feed", room.mDeskFeed, "medium", "sfuvideo"))));
                } else if (room.mDeskFeed.equals(payload.optString("feed"))) {
                    reply(socket, "open", id, json("jsep", json("type", "offer", "sdp", Desk_Sdp.offer(room.mDeskFeed))));
                }
                break;
            case "answer":
                room.mDeskFeedAnswer = payload.getJSONObject("jsep").getString("sdp");
                reply(socket, "answer", id, json());
                break;
            case "trickle":
                if (!payload.getJSONObject("candidate").optBoolean("completed"))
                    room.mCandidates++;
                break;
        }
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        LiveRoom room = socket.getAttachment();
        if (room != null)
            room.mSockets.remove(socket);
    }

    @Override
    public void onError(WebSocket socket, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onStart() {
        mStarted.countDown();
    }

    private static void reply(WebSocket socket, String response, String id, JSONObject payload) {
        send(socket, json("response", response, "id", id, "payload", payload));
    }

    private static void sendTo(LiveRoom room, JSONObject message) {
        for (WebSocket socket : room.mSockets)
            send(socket, message);
    }

    private static void send(WebSocket socket, JSONObject message) {
        if (socket.isOpen())
            socket.send(message.toString());
    }

    /** A JSON object of these keys and values. */
    static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2)
                object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    /** The SDP of the desk: a receive-only answer to the app's camera and a send-only feed of its own. */
    static class Desk_Sdp {
        static String answer(String offer) {
            StringBuilder sdp = header();
            String kind = null;
            for (String line : offer.split("\r?\n")) {
                if (line.startsWith("m=")) {
                    kind = line.substring(2, line.indexOf(' '));
                    sdp.append(line).append("\r\nc=IN IP4 0.0.0.0\r\n").append(transport()).append("a=recvonly\r\n");
                } else if (kind != null && (line.startsWith("a=mid:") || line.startsWith("a=rtpmap:"))) {
                    sdp.append(line).append("\r\n");
                }
            }
            return sdp.toString();
        }

        static String offer(String feed) {
            StringBuilder sdp = header();
            sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\n").append(transport())
                    .append("a=mid:0\r\na=sendonly\r\na=rtpmap:111 opus/48000/2\r\na=msid:").append(feed).append(" ").append(feed).append("a0\r\n");
            sdp.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\nc=IN IP4 0.0.0.0\r\n").append(transport())
                    .append("a=mid:1\r\na=sendonly\r\na=rtpmap:96 VP8/90000\r\na=msid:").append(feed).append(" ").append(feed).append("v0\r\n");
            return sdp.toString();
        }

        private static StringBuilder header() {
            return new StringBuilder("v=0\r\no=- ").append(System.nanoTime()).append(" 2 IN IP4 ")
                    .append(InetAddress.getLoopbackAddress().getHostAddress()).append("\r\ns=desk\r\nt=0 0\r\n");
        }

        // The desk's ICE and DTLS details; its one host candidate lets the app's side connect.
        private static String transport() {
            return "a=ice-ufrag:desk\r\na=ice-pwd:deskdeskdeskdeskdeskdesk\r\na=setup:passive\r\na=rtcp-mux\r\n"
                    + "a=candidate:1 1 udp 2122260223 " + InetAddress.getLoopbackAddress().getHostAddress() + " 50000 typ host generation 0\r\n";
        }
    }
}
