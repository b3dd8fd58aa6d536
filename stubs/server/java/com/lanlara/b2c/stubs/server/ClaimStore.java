/*
 * Claims server stand-in (stubs/server): the claims it serves, read from one JSON file per claim
 * under <data>/claims/, and the auth codes it has issued. Not part of the app.
 */
package com.lanlara.b2c.stubs.server;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A claim file holds Reference, Pin, Closed and the blocks a login hands out (ServiceData,
 * Customer, ClaimHandler, Messages, Status); later endpoints add their own keys.
 */
public class ClaimStore {

    private final Map<String, JSONObject> mClaims = new ConcurrentHashMap<>();
    // issued auth code -> claim reference
    private final Map<String, String> mAuthCodes = new ConcurrentHashMap<>();

    public ClaimStore(File dataDir) throws IOException {
        File[] files = new File(dataDir, "claims").listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null)
            throw new IOException("No claims folder in " + dataDir.getAbsolutePath());
        for (File file : files) {
            try {
                JSONObject claim = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                mClaims.put(claim.getString("Reference"), claim);
            } catch (JSONException e) {
                throw new IOException("Bad claim file " + file, e);
            }
        }
    }

    /** The claim with this reference, or null. */
    public JSONObject getClaim(String reference) {
        return reference == null ? null : mClaims.get(reference);
    }

    public int claimCount() {
        return mClaims.size();
    }

    /** Issues a new auth code for the claim and remembers it. */
    public String issueAuthCode(String reference) {
        String code = UUID.randomUUID().toString();
        mAuthCodes.put(code, reference);
        return code;
    }

    /** The claim reference an auth code was issued for, or null for an unknown code. */
    public String claimForAuthCode(String code) {
        return code == null ? null : mAuthCodes.get(code);
    }
}
