/*
 * Claims server stand-in (stubs/server): the Live View REST calls under /LiveViewService.svc/
 * (start, startrt, location, AddBookmark, stoprtjanus, stopjanus), each signed with
 * h = SHA1(d + SDK password + "HASH_SALT_PLACEHOLDER") by the claim's SDK user (its claim file's
 * ServiceData), plus the desk's control call
 * /LiveViewService.svc/Desk?id=<room>&command=Tap&x=&y= | Flash&on= | Zoom&in= | Stop
 * for a person or a test playing the agent. Rooms and their signalling live in CallSignalling.
 * Not part of the app.
 */
package com.lanlara.b2c.stubs.server;

import static com.lanlara.b2c.stubs.server.CallSignalling.json;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class LiveViewService extends JsonHandler {

    public static final String PATH = "/LiveViewService.svc";

    private final CallSignalling mSignalling;

    public LiveViewService(ClaimStore store, CallSignalling signalling) {
        super(store);
        mSignalling = signalling;
    }

    @Override
    protected JSONObject answer(HttpExchange exchange, Map<String, String> query) throws JSONException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/Desk"))
            return desk(query);
        String request = path.endsWith("/AddBookmark") ? "AddBookmark" : String.valueOf(query.get("r"));
        boolean start = request.equals("startrt") || request.equals("start");
        LiveRoom room = start ? null : mSignalling.room(query.get(request.equals("AddBookmark") ? "id" : "p1"));
        JSONObject claim = mStore.getClaim(start ? query.get("p6") : room == null ? null : room.mClaimRef);
        if (!signed(claim, query))
            return refused("Authentication Failed");
        if (!start && room.mStopped)
            return refused("Unknown Room");
        switch (request) {
            case "startrt":
            case "start":
                String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
                LiveRoom created = mSignalling.createRoom(claim.getString("Reference"), query.get("u"), query.get("p2"),
                        claim.getJSONObject("ServiceData").optString("StunServer", null));
                return json("response", "OK", "guidid", created.mId, "message",
                        "ws://" + host + ":" + mSignalling.getPort() + "/ws?roomid=" + created.mId + "&id=" + created.mId);
            case "location":
                room.mLocations.add(query);
                return json("response", "OK", "message", "Location added");
            case "AddBookmark":
                room.mBookmarks.add(query);
                return json("response", "OK", "message", "Bookmark added");
            case "stoprtjanus":
            case "stopjanus":
                mSignalling.stopRoom(room);
                return json("response", "OK", "message", "Room stopped");
            default:
                return refused("Unknown Request");
        }
    }

    private JSONObject desk(Map<String, String> query) {
        LiveRoom room = mSignalling.room(query.get("id"));
        if (room == null || room.mStopped)
            return refused("Unknown Room");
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
                return refused("Unknown Request");
        }
        return json("response", "OK", "message", command);
    }

    // Signed by the claim's SDK user: u is its SDKUsername and h the hash with its SDKPassword.
    private static boolean signed(JSONObject claim, Map<String, String> query) {
        JSONObject service = claim == null ? null : claim.optJSONObject("ServiceData");
        return service != null && query.get("d") != null && service.optString("SDKUsername").equals(query.get("u"))
                && sha1(query.get("d") + service.optString("SDKPassword") + "HASH_SALT_PLACEHOLDER").equals(query.get("h"));
    }

    private static JSONObject refused(String message) {
        return json("response", "Failed", "message", message);
    }
}
