package com.lanlara.b2c.SDK.Util;

import android.os.Build;

import com.lanlara.b2c.Security.Sha1Hash;

public class GetDeviceInfo {

    /**
     * A stable id for this device, used in media meta data and validation keys. Build.SERIAL when
     * the platform still gives it; newer Android versions hide it ("unknown"), and then the id is
     * the hash of the build fingerprint, which stays the same on the device until a system update.
     */
    @SuppressWarnings("deprecation")
    public static String getDeviceSerialNumber() {
        String serial = Build.SERIAL;
        if (serial != null && serial.length() > 0 && !Build.UNKNOWN.equals(serial)) {
            return serial;
        }
        return Sha1Hash.sha1Hash(Build.FINGERPRINT + Build.HARDWARE + Build.BOARD);
    }
}
