package com.lanlara.b2c.Fragments.Quest.Quest_Submission.DataManager;

import android.content.Context;
import android.database.Cursor;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Security.SecurePreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a claim's stored questionnaire answers to the claims server with the auth code of a
 * LOGIN_FOR_AUTH login:
 * POST {inet_server_addr}/B2CService.svc/SaveQuestionnaire?c={claim}&a={authCode}&m={0|1}, JSON body
 * {"ClaimRef","ParentId","ParentType","Catagory","QUID","Elements":[{"ElementId","Element","Section",
 * "ParentType","Instance","Value"}]}. m=1 says the claim's media went up before this save (the
 * uploader's fallback pass). The server answers {"Status":"Successful"} or {"Status":"Failed"}.
 */
public class Quest_Connector
{
	/**
	 * This path is appended to the stored server address.
	 */
	private final String
			WEBSERVICE_SAVE_QUESTIONNAIRE = "/B2CService.svc/SaveQuestionnaire";

	private Context mContext;
	private RequestQueue mQueue;

	public Quest_Connector(Context context)
	{
		mContext = context;
	}

	/**
	 * The raw response body goes to serverResponse, a transport failure (no connection, timeout,
	 * HTTP error) to error. Both arrive on the main thread.
	 */
	public void saveQuestionnaire(final Quest_Callback_Interface callback, String claimRef, String authCode, boolean revertToOldUpload)
	{
		// The body is built once, so every retry sends the same bytes.
		final byte[] body;
		String url;
		try
		{
			// The encoding is UTF-8, to match the charset named in getBodyContentType.
			body = gatherAnswers(claimRef).toString().getBytes(StandardCharsets.UTF_8);
			// The claim and auth code are URL-encoded, so characters such as & or spaces cannot
			// break the query.
			url = new SecurePreferences(mContext).getString("inet_server_addr", null) + WEBSERVICE_SAVE_QUESTIONNAIRE
					+ "?c=" + URLEncoder.encode(claimRef, "UTF-8")
					+ "&a=" + URLEncoder.encode(authCode, "UTF-8")
					+ "&m=" + (revertToOldUpload ? 1 : 0);
		}
		catch (JSONException | UnsupportedEncodingException e)
		{
			// When the body or URL cannot be built, no request is sent and only error is called.
			reportError(callback, e.toString());
			return;
		}

		StringRequest request = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>()
				{
					@Override
					public void onResponse(String response)
					{
						callback.serverResponse(response);
					}
				}, new Response.ErrorListener()
				{
					@Override
					public void onErrorResponse(VolleyError error)
					{
						// error receives the VolleyError's text, not the response body.
						reportError(callback, String.valueOf(error));
					}
				})
		{
			@Override
			public String getBodyContentType()
			{
				return "application/json; charset=utf-8";
			}

			@Override
			public byte[] getBody()
			{
				return body;
			}
		};
		// The server replaces the claim's answers on each save, so a retried POST does no harm.
		request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
				2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		mQueue = Volley.newRequestQueue(mContext);
		mQueue.add(request);
	}

	private void reportError(Quest_Callback_Interface callback, String message)
	{
		try
		{
			callback.error(message);
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The answers as stored: the quest row, then every section's elements (parent_type 0), the
	 * sub-section elements under each of them (3), and the elements of each repeated sub-section
	 * instance (2). Templates (1) hold no answers and are left out.
	 */
	private JSONObject gatherAnswers(String claimRef) throws JSONException
	{
		JSONObject answers = new JSONObject();
		JSONArray elements = new JSONArray();
		answers.put("ClaimRef", claimRef);

		// This uses its own connector, opened and closed within this method.
		Db_Connector db = new Db_Connector(mContext);
		db.open();

		Cursor quest = db.getQuest(claimRef);
		// Without a quest row, only ClaimRef and Elements are sent.
		if (quest.moveToFirst())
		{
			answers.put("ParentId", quest.getString(quest.getColumnIndex("quest_id")));
			answers.put("ParentType", quest.getString(quest.getColumnIndex("parent_type")));
			answers.put("Catagory", quest.getString(quest.getColumnIndex("category")));
			answers.put("QUID", quest.getString(quest.getColumnIndex("QUID")));
		}
		quest.close();

		Cursor sections = db.getAllQuest_Sections(claimRef);
		while (sections.moveToNext())
		{
			// The elements are matched by the section's name, not by its _id.
			Cursor sectionElements = db.getQuest_ElementsForSection(sections.getString(sections.getColumnIndex("section")), claimRef);
			while (sectionElements.moveToNext())
			{
				elements.put(elementAnswer(sectionElements, null));

				// A sub-section hangs on its parent element by the element's name
				Cursor subSections = db.getQuest_SubSection(sectionElements.getString(sectionElements.getColumnIndex("element")), claimRef);
				while (subSections.moveToNext())
				{
					// Sub-section elements carry no instance number.
					addElements(elements, db.getQuest_ElementsForSubSection(subSections.getString(subSections.getColumnIndex("_id")), claimRef), null);
				}
				subSections.close();
			}
			sectionElements.close();
		}
		sections.close();

		Cursor repeated = db.getAllQuest_RepeatedSubSections(claimRef);
		while (repeated.moveToNext())
		{
			// Each instance's elements carry that instance's section_instance, so the server can
			// tell copies of one template apart.
			addElements(elements, db.getQuest_RepeatedSubSectionElements(repeated.getInt(repeated.getColumnIndex("_id")), claimRef),
					repeated.getString(repeated.getColumnIndex("section_instance")));
		}
		repeated.close();

		db.close();

		answers.put("Elements", elements);
		return answers;
	}

	private void addElements(JSONArray elements, Cursor cursor, String instance) throws JSONException
	{
		while (cursor.moveToNext())
		{
			elements.put(elementAnswer(cursor, instance));
		}
		cursor.close();
	}

	private JSONObject elementAnswer(Cursor element, String instance) throws JSONException
	{
		String value = element.getString(element.getColumnIndex("element_values"));

		JSONObject answer = new JSONObject();
		// This is the local row _id. Instance copies come from a different table, so it identifies
		// the element only together with Element and ParentType.
		answer.put("ElementId", element.getInt(element.getColumnIndex("_id")));
		answer.put("Element", element.getString(element.getColumnIndex("element")));
		answer.put("Section", element.getString(element.getColumnIndex("element_section")));
		answer.put("ParentType", element.getInt(element.getColumnIndex("parent_type")));
		answer.put("Instance", instance == null ? "" : instance);
		// A missing answer is sent as "", in the same way as Instance for elements that are not
		// repeated.
		answer.put("Value", value == null ? "" : value);
		return answer;
	}
}
