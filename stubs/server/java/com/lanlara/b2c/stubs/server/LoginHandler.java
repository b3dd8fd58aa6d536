/*
 * Claims server stand-in (stubs/server): the login endpoint
 * GET /B2CService.svc/ValidateLoginReturnCustomerDetails?r=auth&c=&h=&d=[&p=0]. Not part of the app.
 */
package com.lanlara.b2c.stubs.server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Checks h = SHA1(d + SHA1(pin) + "SSO_SALT_PLACEHOLDER"), or with p=0 (deep link)
 * SHA1(d + SHA1(pin) + "DEEPLINK_SECRET_PLACEHOLDER"), the salts the app itself uses. A good
 * login on an open claim gets a new auth code and the claim's data; the "Server" handed out is
 * this server's own address, so the app's later calls come back here.
 */
public class LoginHandler extends JsonHandler {

    public static final String PATH = "/B2CService.svc/ValidateLoginReturnCustomerDetails";

    static final String SSO_SALT = "SSO_SALT_PLACEHOLDER";
    static final String DEEPLINK_SECRET = "DEEPLINK_SECRET_PLACEHOLDER";
    static final String INVALID_LOGIN = "InvalidClaimReferenceOrPin";
    static final String CLOSED = "MediaFileIsClosed";

    public LoginHandler(ClaimStore store) {
        super(store);
    }

    @Override
    protected JSONObject answer(HttpExchange exchange, Map<String, String> query) throws JSONException {
        JSONObject claim = mStore.getClaim(query.get("c"));
        String hash = query.get("h");
        String date = query.get("d");
        if (claim == null || hash == null || date == null)
            return failed(INVALID_LOGIN);

        String salt = "0".equals(query.get("p")) ? DEEPLINK_SECRET : SSO_SALT;
        if (!sha1(date + sha1(claim.getString("Pin")) + salt).equals(hash))
            return failed(INVALID_LOGIN);
        if (claim.optBoolean("Closed"))
            return failed(CLOSED);

        JSONObject result = new JSONObject()
                .put("Status", "Successful")
                .put("AuthCode", mStore.issueAuthCode(claim.getString("Reference")))
                .put("Messages", new JSONArray());
        JSONObject serviceData = new JSONObject(claim.getJSONObject("ServiceData").toString())
                .put("Server", ownAddress(exchange));
        return new JSONObject()
                .put("ServiceResult", result)
                .put("ServiceData", serviceData)
                .put("Customer", claim.opt("Customer"))
                .put("ClaimHandler", claim.opt("ClaimHandler"))
                .put("Messages", claim.opt("Messages"))
                .put("Status", claim.opt("Status"));
    }
}
