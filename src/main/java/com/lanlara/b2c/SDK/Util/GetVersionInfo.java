package com.lanlara.b2c.SDK.Util;

import android.content.Context;

public class GetVersionInfo {

    public static boolean isUsingJanus = true;

    /**
     * Whether Janus can be used.
     */
    public static boolean canUseJanus(Context context) {
        // Returns the static flag; the context is not used.
        if (GetVersionInfo.isUsingJanus) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns the application version name.
     */
    public static String getVersionName()
    {
        return "v2.1.5";
    }

}
