/*
 * Claims server stand-in (stubs/server): the questionnaire save
 * POST /B2CService.svc/SaveQuestionnaire?c={claim}&a={authCode}&m={0|1}. Not part of the app.
 */
package com.lanlara.b2c.stubs.server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * Keeps the JSON body (the claim's answers) as uploads/<claim>/answers.json for an auth code that
 * a login issued for this claim, and answers {"Status":"Successful"}; an unknown code or a claim
 * whose file says "AnswersAfterMedia" (a server that takes the answers only once the media is in,
 * m=1) gets {"Status":"Failed"}.
 */
public class SaveQuestionnaireHandler extends JsonHandler {

    public static final String PATH = "/B2CService.svc/SaveQuestionnaire";

    private final File mUploads;

    public SaveQuestionnaireHandler(ClaimStore store, File uploads) {
        super(store);
        mUploads = uploads;
    }

    @Override
    protected JSONObject answer(HttpExchange exchange, Map<String, String> query) throws JSONException, IOException {
        String reference = mStore.claimForAuthCode(query.get("a"));
        JSONObject claim = mStore.getClaim(reference);
        if (claim == null || !reference.equals(query.get("c"))
                || (claim.optBoolean("AnswersAfterMedia") && !"1".equals(query.get("m"))))
            return new JSONObject().put("Status", "Failed");

        JSONObject answers = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        File folder = new File(mUploads, reference);
        folder.mkdirs();
        Files.write(new File(folder, "answers.json").toPath(), answers.toString(2).getBytes(StandardCharsets.UTF_8));
        return new JSONObject().put("Status", "Successful");
    }
}
