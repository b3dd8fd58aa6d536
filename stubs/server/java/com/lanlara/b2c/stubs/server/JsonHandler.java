/*
 * Claims server stand-in (stubs/server): base of its endpoint handlers; query parsing, JSON
 * answers and the B2CService "ServiceResult" failure shape. Not part of the app.
 */
package com.lanlara.b2c.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public abstract class JsonHandler implements HttpHandler {

    protected final ClaimStore mStore;

    protected JsonHandler(ClaimStore store) {
        mStore = store;
    }

    /** Answers the request with a JSON object (HTTP 200). */
    protected abstract JSONObject answer(HttpExchange exchange, Map<String, String> query) throws JSONException, IOException;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        int code = 200;
        try {
            body = answer(exchange, query(exchange)).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    protected static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null)
            return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** This server's own base URL as the client reached it, e.g. http://localhost:8189. */
    protected static String ownAddress(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null)
            host = "localhost:" + exchange.getLocalAddress().getPort();
        return "http://" + host;
    }

    /** {"ServiceResult":{"Status":"Failed","Messages":[{"Message":message}]}} */
    protected static JSONObject failed(String message) throws JSONException {
        JSONObject result = new JSONObject()
                .put("Status", "Failed")
                .put("Messages", new JSONArray().put(new JSONObject().put("Message", message)));
        return new JSONObject().put("ServiceResult", result);
    }

    /** SHA-1 of the UTF-8 text as lower-case hex, the way the app hashes. */
    protected static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
