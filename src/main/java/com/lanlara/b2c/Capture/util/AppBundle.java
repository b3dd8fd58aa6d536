/*
 * Loads a homescreen JSON bundle and answers questions about it for each capture mode. It prefers
 * the per-user file on external storage and falls back to the packaged lanlaraHomescreen.json
 * asset. The constructor parses the text once into mJson. getTopLabel and the two location getters
 * map the mode to a screen key with getScreenName and read that screen's object, giving an empty
 * label or the default of 1 when data is missing.
 */
package com.lanlara.b2c.Capture.util;

import android.content.Context;
import android.os.Environment;

import com.lanlara.b2c.Capture.CaptureActivity.Capture;
import com.lanlara.b2c.Capture.secure.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppBundle
{
	/**
	 * Filled on the first sharedAppBundle call and never cleared here, so later calls reuse the
	 * bundle of the first user and server.
	 */
	static AppBundle sSharedAppBundle;

	private static final double DEFAULT_LOCATION_UPDATE_DISTANCE = 1;

	private static final double DEFAULT_LOCATION_UPDATE_INTERVAL = 1;

	private JSONObject mJson;

	private Context mContext;

	/**
	 * Later calls ignore their context and return the cached instance.
	 */
	public static AppBundle sharedAppBundle(Context context)
	{
		if (sSharedAppBundle == null)
		{
			sSharedAppBundle = new AppBundle(context);
		}
		return sSharedAppBundle;
	}

	public AppBundle(Context context)
	{
		mContext = context;

		try
		{
			// An unreadable bundle (null) or a malformed one leaves an empty object, so the getters
			// give their defaults.
			String json = loadJSONFromAsset(context);
			mJson = new JSONObject(json != null ? json : "{}");
		}
		catch (JSONException e)
		{
			mJson = new JSONObject();
		}
	}

	/**
	 * Returns the raw text, or null when reading fails, for example when the asset cannot be
	 * opened. The constructor turns null into an empty object.
	 */
	public String loadJSONFromAsset(Context context)
	{
		String json = null;
		String serverAdress = Settings.getLoggedInServer(context);
		String username = Settings.getLoggedInUser(context);
		try
		{
			// The path is external storage + /LanlaRa/bundles/<user>@<server>/main/homescreen.json,
			// and BundleHandler builds the same path.
			String filePath = Environment
					.getExternalStorageDirectory()
					.toString()
					.concat("/LanlaRa/bundles/" + username + "@" + serverAdress
							+ "/main" + "/homescreen.json");
			File file = new File(filePath);
			if (file.exists())
			{
				InputStream is = new FileInputStream(new File(filePath));

				int size = is.available();

				byte[] buffer = new byte[size];

				is.read(buffer);

				is.close();

				json = new String(buffer, "UTF-8");
			}
			else
			{
				// With no per-user bundle on disk, the packaged asset supplies the screens.
				InputStream is = context.getAssets().open(
						"lanlaraHomescreen.json");

				int size = is.available();

				byte[] buffer = new byte[size];

				is.read(buffer);

				is.close();

				json = new String(buffer, "UTF-8");
			}
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
			return null;
		}
		return json;
	}

	public String getTopLabel(Capture.CaptureMode captureMode)
	{
		String screenName = getScreenName(captureMode);

		JSONObject site = mJson.optJSONObject(screenName);

		// A missing screen or topTextField array gives an empty label. An unknown mode maps to ""
		// and also has no screen.
		if (site == null)
		{
			return "";
		}

		JSONArray jsonArray = site.optJSONArray("topTextField");
		if (jsonArray == null)
		{
			return "";
		}
		// Each entry appends its label, a space and the field value, with no separator between
		// entries. Entries labelled A and B whose fields hold x and y give "A xB y".
		String topLabel = "";
		for (int i = 0; i < jsonArray.length(); i++)
		{
			JSONObject o = jsonArray.optJSONObject(i);
			// The entry's text is a key, and the label shows the value Settings.getField returns
			// for that key, not the key itself.
			String text = Settings.getField(mContext, o.optString("text"));
			topLabel = topLabel + o.optString("label") + " " + text;
			// For these two packages the label is overwritten on every pass, so only the last
			// entry's value remains.
			if (mContext.getPackageName().equals("com.lanlara.b2c.ixiassist")
					|| mContext.getPackageName().equals(
							"com.lanlara.b2c.clicsassist"))
			{
				topLabel = "R\u00e9f\u00e9rence " + text;
			}
		}
		return topLabel;
	}

	private String getScreenName(Capture.CaptureMode captureMode)
	{
		switch (captureMode)
		{
		case LIVE_STREAM:
			return "liveScreen";
		case MOVIE_FILE:
			return "videoScreen";
		case STILL_PHOTO:
			return "photoScreen";
		default:
			return "";
		}
	}

	public double getLocationUpdateDistance(Capture.CaptureMode captureMode)
	{
		String screenName = getScreenName(captureMode);

		JSONObject site = mJson.optJSONObject(screenName);

		if (site == null)
		{
			return DEFAULT_LOCATION_UPDATE_DISTANCE;
		}

		// optDouble gives NaN when the key is absent or not numeric, and the check below turns
		// that into 1; the interval getter does the same.
		double locationDistance = site.optDouble("locationUpdateDistance");

		if (Double.isNaN(locationDistance))
		{
			return DEFAULT_LOCATION_UPDATE_DISTANCE;
		}

		return locationDistance;
	}

	public double getLocationUpdateInterval(Capture.CaptureMode captureMode)
	{
		String screenName = getScreenName(captureMode);

		JSONObject site = mJson.optJSONObject(screenName);

		if (site == null)
		{
			return DEFAULT_LOCATION_UPDATE_INTERVAL;
		}

		double locationInterval = site.optDouble("locationUpdateInterval");

		if (Double.isNaN(locationInterval))
		{
			return DEFAULT_LOCATION_UPDATE_INTERVAL;
		}

		return locationInterval;
	}
}
