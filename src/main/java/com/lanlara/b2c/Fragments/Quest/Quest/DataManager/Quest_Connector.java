package com.lanlara.b2c.Fragments.Quest.Quest.DataManager;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.lanlara.b2c.Security.SecurePreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class
 * Quest_Connector
 * <p/>
 * Purpose
 * Downloads the claim's questionnaire from the claims server (the address stored at login) and
 * has Quest_Processor store it before the caller hears of it.
 * <p/>
 */
public class Quest_Connector {

    private final String
            WEBSERVICE_GET_QUESTIONNAIRE = "/B2CService.svc/GetQuestionnaire";
    private static final String DOWNLOAD_FAILED = "Questionnaire download failed";

    private Context mContext;
    private RequestQueue mQueue;

    public Quest_Connector(Context context) {
        this.mContext = context;
    }

    /**
     * Quest_Connector - Get Initial Questionnaire
     * GET {inet_server_addr}/B2CService.svc/GetQuestionnaire?c={claimRef}&a={authCode}
     *
     * @param callback - told once the answer is stored, or given the failure message
     * @param params   - {claimRef, authCode}
     */
    public void getInitialQuestionnaire(final Quest_Callback_Interface callback, String[] params) {
        // params must hold claimRef and then authCode, both non-null.
        final String claimRef = params[0];
        String urlString;

        try {
            // Both values are URL-encoded, so an '&' or a space in them cannot break the query.
            urlString = new SecurePreferences(mContext).getString("inet_server_addr", "")
                    + WEBSERVICE_GET_QUESTIONNAIRE
                    + "?c=" + URLEncoder.encode(claimRef, "UTF-8")
                    + "&a=" + URLEncoder.encode(params[1], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this is not expected to happen. Even so, the caller
            // hears an error rather than nothing.
            callback.error(DOWNLOAD_FAILED);
            return;
        }

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, urlString, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // The questionnaire is stored first: the caller reads the stored
                        // sub-section elements as soon as questionAvailable is called.
                        if (Quest_Processor.parseForResult(response, mContext, claimRef)) {
                            try {
                                callback.questionAvailable(response.toString());
                            } catch (JSONException e) {
                                callback.error(DOWNLOAD_FAILED);
                            }
                        } else {
                            callback.error(serverMessage(response));
                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // A refusal may come as an HTTP error status whose body is the usual
                // ServiceResult; its message is passed on when there is one.
                JSONObject body = null;
                // A timeout or a missing connection has no networkResponse, so the general message
                // is used.
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    try {
                        // A body that is not JSON leaves body null, which also gives the general
                        // message.
                        body = new JSONObject(new String(error.networkResponse.data, "UTF-8"));
                    } catch (JSONException | UnsupportedEncodingException e) {
                        body = null;
                    }
                }
                callback.error(serverMessage(body));
            }
        });

        // Default timeout and backoff, with 2 retries, so at most 3 attempts.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Volley delivers both listeners on the main thread.
        this.mQueue = Volley.newRequestQueue(mContext);
        this.mQueue.add(jsObjRequest);
    }

    /**
     * ServiceResult.Messages[0].Message of a server answer, or a general message when the answer
     * carries none.
     */
    private static String serverMessage(JSONObject response) {
        JSONObject serviceResult = response == null ? null : response.optJSONObject("ServiceResult");
        JSONArray messages = serviceResult == null ? null : serviceResult.optJSONArray("Messages");
        // An empty Messages array gives null here and falls back to the general message.
        JSONObject message = messages == null ? null : messages.optJSONObject(0);
        String theMessage = message == null ? "" : message.optString("Message");

        // An empty Message string also falls back to the general message.
        return theMessage.length() > 0 ? theMessage : DOWNLOAD_FAILED;
    }
}
