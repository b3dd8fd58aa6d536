/*
 * Tests the location manager's lifecycle against Robolectric's ShadowLocationManager. Fixes are
 * fed with simulateLocation and reach the manager only when the main looper is idled. The single
 * test shows that a repeated start reports onConnected once, that fixes before
 * startRecordingLocations update the current location without being stored, and that after stop
 * new fixes change neither the current location nor the stored items.
 */
package com.lanlara.b2c.Capture.CaptureActivity.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanlaRaLocationManagerTest {

    /**
     * Only the latitude differs between fixes, so each step's fix can be identified by it.
     */
    private static Location fix(double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(2.0);
        location.setAccuracy(3f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void repeatedStartConnectsOnceAndOnlyRecordedFixesAreKept() {
        ShadowLocationManager shadow = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        // A one-element array, so the anonymous listener can increment it.
        int[] connected = {0};
        LanlaRaLocationManager manager = new LanlaRaLocationManager(RuntimeEnvironment.getApplication(),
                new LanlaRaLocationManager.LocationManagerListener() {
                    @Override
                    public void onConnected() {
                        connected[0]++;
                    }

                    @Override
                    public void onGooglePlayServicesError(int code) {
                    }
                }, 0.0, 0.0);
        manager.start();
        manager.start();
        // onConnected arrives only after the looper is idled; two start calls still give one call.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, connected[0]);

        shadow.simulateLocation(fix(10.0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.locationAvailable());
        // A location is available, but no items are stored before recording begins.
        assertEquals(0, manager.getLocationItems().size());

        List<Location> heard = new ArrayList<>();
        // Each recorded fix goes both to heard and to getLocationItems.
        manager.startRecordingLocations(heard::add);
        shadow.simulateLocation(fix(11.0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        assertEquals(1, manager.getLocationItems().size());
        assertEquals(11.0, manager.getLocationItems().get(0).latitude, 0.0);

        manager.stop();
        shadow.simulateLocation(fix(12.0));
        shadowOf(Looper.getMainLooper()).idle();
        // The fix at 12.0 after stop is ignored; the current location stays at 11.0.
        assertEquals(11.0, manager.getLocation().getLatitude(), 0.0);
        assertEquals(1, manager.getLocationItems().size());
    }
}
