package com.lanlara.b2c.Fragments.Quest.Quest_Submission.DataManager;

import java.io.UnsupportedEncodingException;

/**
 * Answer of a questionnaire save (Quest_Connector.saveQuestionnaire). serverResponse gets the raw
 * body, which the caller parses for its top-level "Status"; error gets transport failures.
 */
public interface Quest_Callback_Interface
{
	void serverResponse(String response);

	void questionAvailable(String response);

	/**
	 * Quest_Connector catches and logs this exception, so the failure goes no further.
	 */
	void error(String message) throws UnsupportedEncodingException;
}
