/*
 * Gives the capture screens a current position fix and, while recording, a log of fixes. start()
 * registers this object with each present provider among GPS and network, seeds mLocation with the
 * newest last-known fix, and posts onConnected to the main looper. stop() unregisters and ends
 * recording. Fixes arrive through onLocationChanged on the main looper, which replaces mLocation
 * and, only while recording, appends a LocationItem and calls the change listener. mLocation is
 * volatile and the item list is locked, so other threads can read the latest fix and copy the log.
 */
package com.lanlara.b2c.Capture.CaptureActivity.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

/**
 * Location for the capture screens and the Live View call, over the platform LocationManager (GPS
 * and network providers). start() asks for updates and then reports onConnected; from
 * startRecordingLocations on, every fix is kept for the media's position data and handed to the
 * listener. Listeners are called on the main thread.
 */
public class LanlaRaLocationManager implements LocationListener {

    private static final String TAG = "LanlaRaLocationManager";

    public interface LocationManagerListener {
        void onConnected();

        void onGooglePlayServicesError(int code);
    }

    public interface LocationChangedListener {
        void onLocationChanged(Location location);
    }

    private final LocationManager mLocationManager;
    private final LocationManagerListener mListener;
    private final long mMillisBetweenUpdates;
    private final float mMetresThreshold;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<LocationItem> mLocationItems = new ArrayList<>();
    private LocationChangedListener mLocationChangedListener;
    private volatile Location mLocation;
    private boolean mStarted;
    private boolean mRecording;

    public LanlaRaLocationManager(Context context, LocationManagerListener listener) {
        this(context, listener, 1.0, 1.0);
    }

    public LanlaRaLocationManager(Context context, LocationManagerListener listener,
                                  double secondsBetweenUpdates, double metresThreshold) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mListener = listener;
        // Seconds become milliseconds by truncation: the default 1.0 gives 1000 ms, while 0.0005
        // would give 0.
        mMillisBetweenUpdates = (long) (secondsBetweenUpdates * 1000);
        mMetresThreshold = (float) metresThreshold;
    }

    /**
     * Asks for updates once; later calls while started do nothing. Without the location
     * permission no updates come and getLocation() stays null.
     */
    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (mLocationManager.getAllProviders().contains(provider)) {
                    mLocationManager.requestLocationUpdates(provider, mMillisBetweenUpdates, mMetresThreshold, this, Looper.getMainLooper());
                    Location last = mLocationManager.getLastKnownLocation(provider);
                    // Keeps the newer of the providers' cached fixes by fix time, so the GPS last
                    // fix is replaced only when the network one is more recent.
                    if (last != null && (mLocation == null || last.getTime() > mLocation.getTime())) {
                        mLocation = last;
                    }
                }
            }
        } catch (SecurityException e) {
            Log.w(TAG, "No location permission", e);
        }
        // onConnected is posted rather than called, so it reaches the caller after start()
        // returns; the mStarted check drops it if stop() ran in between.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mStarted && mListener != null) {
                    mListener.onConnected();
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
        mRecording = false;
        // Recorded items are not cleared here, so a later start and recording append to the same
        // list.
        mLocationManager.removeUpdates(this);
    }

    /**
     * Starts keeping each fix in getLocationItems(); the listener (may be null) hears each one.
     */
    public void startRecordingLocations(LocationChangedListener listener) {
        mLocationChangedListener = listener;
        mRecording = true;
    }

    public Location getLocation() {
        return mLocation;
    }

    public boolean locationAvailable() {
        return mLocation != null;
    }

    public ArrayList<LocationItem> getLocationItems() {
        synchronized (mLocationItems) {
            // The copy is made under the lock, so callers can iterate it while new fixes are still
            // being added.
            return new ArrayList<>(mLocationItems);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        mLocation = location;
        // Before startRecordingLocations only mLocation is updated and nothing is logged.
        if (mRecording) {
            synchronized (mLocationItems) {
                mLocationItems.add(new LocationItem(location));
            }
            if (mLocationChangedListener != null) {
                mLocationChangedListener.onLocationChanged(location);
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
