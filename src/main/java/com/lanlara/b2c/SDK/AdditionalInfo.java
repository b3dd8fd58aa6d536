package com.lanlara.b2c.SDK;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.TimeZone;

/**
 * The device and app details sent with a Live View start request (p9), in the same
 * "Key:value;" form MetaData keeps for captured media.
 */
public class AdditionalInfo {

    public static String getAdditionalInfo(Context context) {
        String appVersion;
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The info string is still sent, with "unknown" as the version.
            appVersion = "unknown";
        }
        // Each pair ends with ";", for example "TimeZone:UTC;". The Device value keeps a space
        // after its colon.
        return "App Version:LiveView v" + appVersion + ";"
                + "TimeZone:" + TimeZone.getDefault().getID() + ";"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + ";"
                + "OS:Android os v" + Build.VERSION.RELEASE + ";";
    }
}
