/*
 * Builds a login-validation URL from a claim reference and hashed credentials, sends it as a GET
 * with Volley, and reports the result through Login_Callback. login checks and completes the
 * inputs: either a full hash the caller built together with its date, or a pin hash from which a
 * SHA-1 full hash is made with a fresh UTC timestamp. It then hands the URL to startLogin or
 * loginForAuth, depending on LOGIN_TYPE. Both send the request with two retries and report
 * success, the first server message on failure, or no connection. The callback, claim reference
 * and context are saved in fields by login and read later by the response listeners.
 */
package com.lanlara.b2c.Login.DataManager;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.lanlara.b2c.Login.Login_Callback;
import com.lanlara.b2c.Security.Sha1Hash;
import com.lanlara.b2c.Theme.ThemeManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("CanBeFinal")
public class Login_Connector {

    /**
     * Replaced on each login call; the listeners read this field when the response arrives, so a
     * second call before then redirects both responses to the newer callback.
     */
    private Login_Callback mCallback;
    /**
     * URL-encoded into the c parameter, and passed to Login_Processor when a full login succeeds.
     */
    private String mClaimRef;
    private Context mContext;
    /**
     * A new queue is created on every login call.
     */
    private RequestQueue mQueue;
    private JsonObjectRequest jsObjRequest;
    /**
     * Service path appended to the caller's base URL.
     */
    private final String
            WEBSERVICE_VALIDATE_LOGIN = "/B2CService.svc/ValidateLoginReturnCustomerDetails";
    private ThemeManager.PRESET_BRAND mPresetAppBrand;
    /**
     * Built by login and passed to the request method that loginType selects.
     */
    private String urlStageUrl = null;

    public enum LOGIN_TYPE {
        FULL_LOGIN,
        LOGIN_FOR_AUTH
    }

    /**
     * Callers must give either fullHash together with its dateString, or pinHash. A fullHash
     * without a dateString throws, and having no pinHash when fullHash is null makes
     * requireNonNull throw NullPointerException.
     */
    public void login(final Context context,
                      Login_Callback callback,
                      String claimRef,
                      String pinHash,
                      String fullHash,
                      String urlString,
                      String dateString,
                      final LOGIN_TYPE loginType) {

        // This rejects input only when all three are null, so a call with just dateString passes
        // here but still fails at requireNonNull below.
        if(pinHash == null && fullHash == null && dateString == null) {
            throw new RuntimeException("Null details provided to login");
        }

        boolean skipPinAtServer = false;

        // A full hash the caller built with its own date is marked with p=0 in the URL, which
        // tells the server to skip its pin check.
        if(fullHash != null && dateString != null) {
            skipPinAtServer = true;
        }

        // A date is generated only when the hash is also built here, because a caller's full hash
        // is bound to the date it was made with.
        if (dateString == null) {
            if (fullHash != null) {
                throw new RuntimeException("Date string is required to verify full hash on server");
            }

            // Create date value instead
            final DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss",
                    Locale.ROOT);
            // The timestamp is in UTC, so it does not depend on the device's time zone; the
            // pattern yields 14 digits.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            dateString = dateFormat.format(new Date());
        }

        if(fullHash == null) {
            // The full hash is SHA-1 of the date, then the pin hash, then a fixed suffix. Changing
            // this order or the date format changes the value sent as h.
            String toHashOnDevice = dateString + Objects.requireNonNull(pinHash, "Pin hash is required to generate full hash") + "SSO_SALT_PLACEHOLDER";
            fullHash = Sha1Hash.sha1Hash(toHashOnDevice);
        }

        this.mCallback = callback;
        this.mClaimRef = claimRef;
        this.mContext = context;
        this.mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_LANLARA;

        // Brand switcher
        switch (this.mContext.getPackageName()) {

            case "com.lanlara.b2c.daviesireland":
            case "com.lanlara.b2c.davies":
                this.mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_DAVIES;
                break;

            case "com.lanlara.b2c.sedgwick":
                this.mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_SEDGWICK;
                break;

            case "com.lanlara.b2c.crawfordiq":
                this.mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_CRAWFORDS_IQ;
                break;

            case "com.lanlara.b2c.broadspire":
                this.mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_BROADSPIRE;
                break;

            case "com.lanlara.b2c.imperial":
                this.mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_IMPERIAL;
                break;

            case "com.lanlara.b2c.crawford":
                this.mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_CRAWFORDS;
                break;

            case "com.lanlara.b2c":
                this.mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_LANLARA;
                break;

            default:
                break;
        }

        this.mQueue = Volley.newRequestQueue(context);

        try {
            // This produces base + path + "?r=auth&c=<encoded claim>&h=<hash>&d=<date>". Only the
            // claim reference is URL-encoded; the hash and date go in as they are.
            this.urlStageUrl =
                    urlString + WEBSERVICE_VALIDATE_LOGIN
                            + "?r=auth" + "&c="
                            + (URLEncoder.encode(mClaimRef, "UTF-8")
                            + "&h=" + fullHash + "&d=" + dateString);

            // Set only when the caller supplied both fullHash and dateString.
            if (skipPinAtServer)  { urlStageUrl += "&p=0"; }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        switch(loginType) {
            case FULL_LOGIN:
                startLogin(urlStageUrl);
                break;
            case LOGIN_FOR_AUTH:
                loginForAuth(urlStageUrl);
                break;
            default:
                break;
        }

    }



    /**
     * Sends the URL as a GET and decides success through Login_Processor.parseForResult.
     * loginSuccess is always called with null, since this path yields no auth value.
     */
    private void startLogin(String urlString) {

        this.jsObjRequest = new JsonObjectRequest(Request.Method.GET, urlString, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // Process results
                        boolean result = Login_Processor.parseForResult(response, mContext, mClaimRef);
                        if (result) {

                            mCallback.loginSuccess(null);

                        } else {
                            // On failure, the message shown is ServiceResult.Messages[0].Message.
                            JSONObject serviceResult = response.optJSONObject("ServiceResult");

                            JSONArray messages = serviceResult.optJSONArray("Messages");
                            JSONObject message = messages.optJSONObject(0);
                            String theMessage = message.optString("Message");

                            mCallback.loginFail(theMessage);
                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // A NoConnectionError goes to noConnection. Any other Volley error, such as a
                // timeout or an HTTP error status, is reported as loginFail with an empty message.
                if (error instanceof NoConnectionError) {
                    mCallback.noConnection();
                } else {
                    mCallback.loginFail("");
                }
            }
        });

        // Default timeout with 2 retries, so up to three attempts, each timeout grown by the
        // default backoff multiplier.
        this.jsObjRequest.
                setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                        2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        this.mQueue.add(jsObjRequest);
    }

    /**
     * Same request flow as startLogin, but success is judged directly from ServiceResult.Status,
     * and the returned AuthCode is passed to the callback.
     */
    private void loginForAuth(String urlString) {

        this.jsObjRequest = new JsonObjectRequest(Request.Method.GET, urlString, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // Process results
                        String status = null;
                        String authCode = null;

                        // getString throws when a key is absent, so a missing Status leaves status
                        // null and sends the code to the failure branch.
                        try {
                            JSONObject obj = response.getJSONObject("ServiceResult");
                            status = obj.getString("Status");
                            authCode = obj.getString("AuthCode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Only the exact, case-sensitive value "Successful" counts as success.
                        if (status == null || !status.equals("Successful")) {
                            JSONObject serviceResult = response.optJSONObject("ServiceResult");

                            JSONArray messages = serviceResult.optJSONArray("Messages");
                            JSONObject message = messages.optJSONObject(0);
                            String theMessage = message.optString("Message");

                            mCallback.loginFail(theMessage);

                        } else {
                            // If the callback throws UnsupportedEncodingException, it is turned
                            // into a loginFail with an empty message.
                            try {
                                mCallback.loginForAuthSuccess(authCode);
                            } catch (UnsupportedEncodingException e) {
                                mCallback.loginFail("");
                            }
                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                if (error instanceof NoConnectionError) {
                    mCallback.noConnection();
                } else {
                    mCallback.loginFail("");
                }
            }
        });

        this.jsObjRequest.
                setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                        2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        this.mQueue.add(jsObjRequest);
    }
}
