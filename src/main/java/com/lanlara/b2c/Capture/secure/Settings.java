package com.lanlara.b2c.Capture.secure;

import android.content.Context;
import android.os.Environment;

import com.lanlara.b2c.Security.SecurePreferences;

/**
 * The logged-in user's settings as the capture code reads them from the secure preferences.
 */
public class Settings {

	// Folder the media lists make sure exists for video thumbnails.
	public static final String PATH_VIDEO_THUMBS = Environment.getExternalStorageDirectory().getPath() + "/B2C/Media/Videos/Thumbs";

	public static String getLoggedInServer(Context context) {
		// Each call opens a new SecurePreferences. The default "" is passed in case the key is not
		// set.
		return new SecurePreferences(context).getString("inet_server_addr", "");
	}

	public static String getLoggedInUser(Context context) {
		return new SecurePreferences(context).getString("inet_user", "");
	}

	/**
	 * The value of a login text field by its id, for example "textfield6" (the claim reference).
	 */
	public static String getField(Context context, String fieldId) {
		// fieldId is used directly as the preferences key.
		return new SecurePreferences(context).getString(fieldId, "");
	}
}
