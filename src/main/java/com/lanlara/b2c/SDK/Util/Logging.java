package com.lanlara.b2c.SDK.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlara.b2c.Security.SecurePreferences;

/**
 * The Live View's name for the app log: the line goes to Capture.util.Logging's log file.
 */
public class Logging {

    public static void Log(String message, SharedPreferences prefs, Context context) {
        com.lanlara.b2c.Capture.util.Logging.Log(message, prefs instanceof SecurePreferences ? (SecurePreferences) prefs : new SecurePreferences(context));
    }
}
