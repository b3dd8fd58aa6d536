// Stand-in for ARCore's ArCoreApk (stubs/arcore): ARCore is not served, so this stand-in always
// reports ARCore as supported and installed.
package com.google.ar.core;

import android.app.Activity;
import android.content.Context;

import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;

public class ArCoreApk {

    private static final ArCoreApk sInstance = new ArCoreApk();

    public enum Availability {
        UNKNOWN_ERROR(false, false),
        UNKNOWN_CHECKING(true, false),
        UNKNOWN_TIMED_OUT(false, false),
        UNSUPPORTED_DEVICE_NOT_CAPABLE(false, false),
        SUPPORTED_NOT_INSTALLED(false, true),
        SUPPORTED_APK_TOO_OLD(false, true),
        SUPPORTED_INSTALLED(false, true);

        private final boolean mTransient;
        private final boolean mSupported;

        Availability(boolean isTransient, boolean isSupported) {
            mTransient = isTransient;
            mSupported = isSupported;
        }

        public boolean isTransient() {
            return mTransient;
        }

        public boolean isSupported() {
            return mSupported;
        }
    }

    public enum InstallStatus { INSTALLED, INSTALL_REQUESTED }

    public static ArCoreApk getInstance() {
        return sInstance;
    }

    public Availability checkAvailability(Context context) {
        // Context ignored; ARCore itself can answer UNKNOWN_CHECKING while its check still runs.
        return Availability.SUPPORTED_INSTALLED;
    }

    public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall)
            throws UnavailableDeviceNotCompatibleException, UnavailableUserDeclinedInstallationException {
        // Arguments ignored; ARCore itself may return INSTALL_REQUESTED and open an install
        // prompt.
        return InstallStatus.INSTALLED;
    }
}
