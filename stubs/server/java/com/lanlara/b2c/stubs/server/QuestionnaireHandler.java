/*
 * Claims server stand-in (stubs/server): the questionnaire endpoint
 * GET /B2CService.svc/GetQuestionnaire?c=<claim ref>&a=<auth code>, and the section element
 * images the app downloads, GET /QuestionnaireImages/<file>. Not part of the app.
 */
package com.lanlara.b2c.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * A claim file names its questionnaire in "Questionnaire", a file under
 * &lt;data&gt;/questionnaires/ holding the whole answer. Only the holder of an auth code that the
 * login issued for the claim gets it. Images are files under &lt;data&gt;/images/, served to anyone,
 * as the app fetches them without credentials.
 */
public class QuestionnaireHandler extends JsonHandler {

    public static final String PATH = "/B2CService.svc/GetQuestionnaire";
    public static final String IMAGE_PATH = "/QuestionnaireImages/";

    static final String INVALID_AUTH = "InvalidAuthCode";
    static final String NO_QUESTIONNAIRE = "NoQuestionnaireForClaim";

    private final File mDataDir;

    public QuestionnaireHandler(ClaimStore store, File dataDir) {
        super(store);
        mDataDir = dataDir;
    }

    /** Registers the questionnaire and the image endpoints. */
    public static void register(HttpServer server, ClaimStore store, File dataDir) {
        server.createContext(PATH, new QuestionnaireHandler(store, dataDir));
        server.createContext(IMAGE_PATH, exchange -> {
            File image = new File(new File(dataDir, "images"),
                    new File(exchange.getRequestURI().getPath()).getName());
            byte[] body = image.isFile() ? Files.readAllBytes(image.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(image.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Override
    protected JSONObject answer(HttpExchange exchange, Map<String, String> query) throws JSONException, IOException {
        String reference = query.get("c");
        JSONObject claim = mStore.getClaim(reference);
        if (claim == null || !reference.equals(mStore.claimForAuthCode(query.get("a"))))
            return failed(INVALID_AUTH);
        File file = new File(new File(mDataDir, "questionnaires"), claim.optString("Questionnaire"));
        if (claim.optString("Questionnaire").isEmpty() || !file.isFile())
            return failed(NO_QUESTIONNAIRE);
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
