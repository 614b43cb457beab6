/*
 * Robolectric tests for the four feature screens: location screens are built with or without the
 * fine-location permission and fed a simulated fix, while the route and nearby screens are clicked
 * and their queued intents read. Each test sets the shared fix before show runs.
 */
package com.mellatec.gpsroutefinder.locationsharing.GPS.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mellatec.gpsroutefinder.locationsharing.R;
import com.mellatec.gpsroutefinder.locationsharing.speedometer.SpeedoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * A new test instance per test gives each test a fresh fix.
     */
    private final Location fix = new Location(LocationManager.GPS_PROVIDER);

    private String show(Class<? extends LocationActivity> screen, boolean permitted) {
        if (permitted) {
            // The grant stays on the application for the rest of the test, so an unpermitted call
            // must come before a permitted one.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Without the permission no listener is registered, so this fix reaches nobody and the
        // notice stays.
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        // Drains the main looper so the simulated fix is delivered before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.tv_location)).getText().toString();
    }

    @Test
    public void myLocationShowsTheFixOrAsksForThePermission() {
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        assertEquals("This screen needs the location permission.", show(MyLocationActivity.class, false));
        assertEquals("Latitude: 48.858400\nLongitude: 2.294500", show(MyLocationActivity.class, true));
    }

    @Test
    public void speedometerShowsKilometresPerHour() {
        fix.setSpeed(10);
        assertEquals("36.0 km/h", show(SpeedoActivity.class, true));
    }

    @Test
    public void routeFinderHandsTheDestinationToNavigationAndRejectsAnEmptyOne() {
        Activity activity = Robolectric.buildActivity(RouteFinderActivity.class).setup().get();
        EditText destination = activity.findViewById(R.id.et_destination);
        // An empty field gets an error and starts no intent.
        activity.findViewById(R.id.btn_find_route).performClick();
        assertNotNull(destination.getError());
        assertNull(shadowOf(activity).getNextStartedActivity());
        destination.setText("Eiffel Tower, Paris");
        activity.findViewById(R.id.btn_find_route).performClick();
        assertEquals("google.navigation:q=Eiffel%20Tower%2C%20Paris", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void nearByOpensAMapSearchForTheKind() {
        Activity activity = Robolectric.buildActivity(NearByActivity.class).setup().get();
        ((ListView) activity.findViewById(R.id.lv_places)).performItemClick(null, 2, 2);
        // Position 2 maps to Petrol stations; the null view is fine because the click listener
        // ignores it.
        assertEquals("geo:0,0?q=Petrol%20stations", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
