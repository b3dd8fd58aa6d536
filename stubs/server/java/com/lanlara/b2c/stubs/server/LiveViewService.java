/*
 * Part of the claims server stand-in (stubs/server): the Live View REST calls under
 * /LiveViewService.svc/ (start, startrt, location, AddBookmark, stoprtjanus, stopjanus), signed with
 * h = SHA1(d + SDK password + "HASH_SALT_PLACEHOLDER") by the claim's SDK user, plus the desk's
 * control call /LiveViewService.svc/Desk?id=<room>&command=Tap|Flash|Zoom|Stop[&x=&y=|&on=|&in=]
 * for a person or a test playing the agent. Rooms and their signalling live in CallSignalling.
 */
package com.lanlara.b2c.stubs.server;

import static com.lanlara.b2c.stubs.server.CallSignalling.json;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class LiveViewService implements HttpHandler {

    /** The SDK accounts of the claims: the password and STUN server of an SDK user, or null. */
    public interface Sdk_Accounts {
        String password(String userName);
        String stunServer(String userName);
    }

    private final CallSignalling mSignalling;
    private final Sdk_Accounts mAccounts;

    public LiveViewService(CallSignalling signalling, Sdk_Accounts accounts) {
        mSignalling = signalling;
        mAccounts = accounts;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JSONObject answer;
        if (path.endsWith("/Desk")) {
            answer = desk(query);
        } else if (!signed(query)) {
            answer = failed("Authentication Failed");
        } else if (path.endsWith("/AddBookmark")) {
            answer = record(mSignalling.room(query.get("id")), query, true);
        } else {
            String request = String.valueOf(query.get("r"));
            switch (request) {
                case "startrt":
                case "start":
                    String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
                    LiveRoom room = mSignalling.createRoom(query.get("p6"), query.get("u"), query.get("p2"), mAccounts.stunServer(query.get("u")));
                    answer = json("response", "OK", "guidid", room.mId, "message",
                            "ws://" + host + ":" + mSignalling.getPort() + "/ws?roomid=" + room.mId + "&id=" + room.mId);
                    break;
                case "location":
                    answer = record(mSignalling.room(query.get("p1")), query, false);
                    break;
                case "stoprtjanus":
                case "stopjanus":
                    LiveRoom stopped = mSignalling.room(query.get("p1"));
                    if (stopped == null) {
                        answer = failed("Unknown Room");
                    } else {
                        mSignalling.stopRoom(stopped);
                        answer = json("response", "OK", "message", "Room stopped");
                    }
                    break;
                default:
                    answer = failed("Unknown Request");
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject record(LiveRoom room, Map<String, String> query, boolean bookmark) {
        if (room == null || room.mStopped)
            return failed("Unknown Room");
        (bookmark ? room.mBookmarks : room.mLocations).add(query);
        return json("response", "OK", "message", bookmark ? "Bookmark added" : "Location added");
    }

    private JSONObject desk(Map<String, String> query) {
        LiveRoom room = mSignalling.room(query.get("id"));
        if (room == null || room.mStopped)
            return failed("Unknown Room");
        String command = String.valueOf(query.get("command"));
        switch (command) {
            case "Tap":
                mSignalling.desk(room, command, json("x", Double.parseDouble(query.get("x")), "y", Double.parseDouble(query.get("y"))));
                break;
            case "Flash":
                mSignalling.desk(room, command, json("flash", Boolean.parseBoolean(query.get("on"))));
                break;
            case "Zoom":
                mSignalling.desk(room, command, json("zoom", Boolean.parseBoolean(query.get("in"))));
                break;
            case "Stop":
                mSignalling.stopRoom(room);
                break;
            default:
                return failed("Unknown Request");
        }
        return json("response", "OK", "message", command);
    }

    private boolean signed(Map<String, String> query) {
        String password = query.get("u") == null ? null : mAccounts.password(query.get("u"));
        return password != null && query.get("d") != null
                && sha1(query.get("d") + password + "HASH_SALT_PLACEHOLDER").equals(query.get("h"));
    }

    private static JSONObject failed(String message) {
        return json("response", "Failed", "message", message);
    }

    static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The decoded parameters of a query string. */
    static Map<String, String> query(String rawQuery) {
        Map<String, String> parameters = new HashMap<>();
        if (rawQuery == null)
            return parameters;
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            try {
                parameters.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8"),
                        equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return parameters;
    }
}
