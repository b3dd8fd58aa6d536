package com.lanlara.b2c.Fragments.Quest.Quest.DataManager;

import org.json.JSONException;

/**
 * Answer of Quest_Connector.getInitialQuestionnaire. questionAvailable is called once the
 * questionnaire is stored in the database; error carries the server's message, or the reason the
 * download failed.
 */
public interface Quest_Callback_Interface {

    /**
     * The response is the raw JSON text. A JSONException thrown here reaches the caller again as
     * error().
     */
    void questionAvailable(String response) throws JSONException;

    void error(String message);
}
