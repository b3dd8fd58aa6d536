/*
 * Claims server stand-in (stubs/server): the chunked media upload of the LiveView service,
 * POST /LiveViewService.svc/UploadChunk and /LiveViewService.svc/UploadComplete. Not part of the app.
 */
package com.lanlara.b2c.stubs.server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Every call carries c (claim), g (media GUID), n (chunk count) and the LiveView signature u, d,
 * h = SHA1(d + SDK password + "HASH_SALT_PLACEHOLDER") of the claim's SDK user.
 * UploadChunk (&i={index}&cs={MD5 of the chunk}, body the chunk) keeps the chunk under
 * uploads/<claim>/parts/<GUID>/, so an upload broken off resumes with the next chunk.
 * UploadComplete (&ct=&md5=&vk=&mk=&hk=, body the MetaData parameter string pd=…&p1=…&eo=) joins
 * the chunks into uploads/<claim>/<GUID>.<ct>, checks its MD5 and keeps the parameters (p1 to p9
 * decoded) and keys in uploads/<claim>/<GUID>.json. Answers {"response":"OK"} (a chunk's also with its "videoCode"), or
 * {"response":"Failed","message":…}.
 */
public class MediaUploadHandler extends JsonHandler {

    public static final String CHUNK_PATH = "/LiveViewService.svc/UploadChunk";
    public static final String COMPLETE_PATH = "/LiveViewService.svc/UploadComplete";

    static final String HASH_SALT = "HASH_SALT_PLACEHOLDER";
    // The parameter keys of MetaData.getParametersForPhoto/Video, in their order
    private static final String[] PARAMETERS = {"pd", "p1", "p2", "p3", "p4", "p5", "p6", "p7", "p8", "p9", "ct", "so", "eo"};

    private final File mUploads;

    public MediaUploadHandler(ClaimStore store, File uploads) {
        super(store);
        mUploads = uploads;
    }

    @Override
    protected JSONObject answer(HttpExchange exchange, Map<String, String> query) throws JSONException, IOException {
        JSONObject claim = mStore.getClaim(query.get("c"));
        String guid = query.get("g");
        if (claim == null || guid == null || !guid.matches("[A-Za-z0-9-]+"))
            return failed("UnknownClaimOrMedia", null);
        JSONObject service = claim.getJSONObject("ServiceData");
        if (!service.getString("SDKUsername").equals(query.get("u"))
                || !sha1(query.get("d") + service.getString("SDKPassword") + HASH_SALT).equals(query.get("h")))
            return failed("InvalidSignature", null);

        File folder = new File(mUploads, claim.getString("Reference"));
        File parts = new File(folder, "parts/" + guid);
        int count = Integer.parseInt(query.get("n"));
        byte[] body = exchange.getRequestBody().readAllBytes();

        if (exchange.getRequestURI().getPath().equals(CHUNK_PATH)) {
            int index = Integer.parseInt(query.get("i"));
            if (index < 0 || index >= count || !md5(body).equals(query.get("cs")))
                return failed("BadChunk", null);
            parts.mkdirs();
            Files.write(new File(parts, String.valueOf(index)).toPath(), body);
            return new JSONObject().put("response", "OK").put("videoCode", guid.toUpperCase());
        }

        File media = new File(folder, guid + "." + query.get("ct"));
        try (FileOutputStream out = new FileOutputStream(media)) {
            for (int i = 0; i < count; i++) {
                File part = new File(parts, String.valueOf(i));
                if (!part.exists())
                    return failed("MissingChunk", media);
                out.write(Files.readAllBytes(part.toPath()));
            }
        }
        if (!md5(Files.readAllBytes(media.toPath())).equals(query.get("md5")))
            return failed("ChecksumMismatch", media);

        JSONObject metadata = new JSONObject()
                .put("GUID", guid)
                .put("MD5", query.get("md5"))
                .put("MediaValidationKey", query.get("vk"))
                .put("MetaDetailsValidationKey", query.get("mk"))
                .put("HolisticValidationKey", query.get("hk"));
        String parameters = new String(body, StandardCharsets.UTF_8);
        int from = 0;
        for (int k = 0; k < PARAMETERS.length; k++) {
            int start = parameters.indexOf((k == 0 ? "" : "&") + PARAMETERS[k] + "=", from);
            int end = k + 1 < PARAMETERS.length ? parameters.indexOf("&" + PARAMETERS[k + 1] + "=", start + 1) : parameters.length();
            if (start < 0 || end < 0)
                return failed("BadParameters", media);
            from = start + PARAMETERS[k].length() + (k == 0 ? 1 : 2);
            // p1 to p9 come URL-encoded, the rest as they are
            String value = parameters.substring(from, end);
            metadata.put(PARAMETERS[k], PARAMETERS[k].matches("p\\d") ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value);
        }
        Files.write(new File(folder, guid + ".json").toPath(), metadata.toString(2).getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < count; i++)
            new File(parts, String.valueOf(i)).delete();
        parts.delete();
        return new JSONObject().put("response", "OK");
    }

    /** A refusal; a half-joined media file is dropped again. */
    private static JSONObject failed(String message, File media) throws JSONException {
        if (media != null)
            media.delete();
        return new JSONObject().put("response", "Failed").put("message", message);
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
