/*
 * Prints each fix's latitude and longitude into the base screen's text view through the lat_lng
 * format; ScreensTest shows six decimals per value.
 */
package com.mellatec.gpsroutefinder.locationsharing.GPS.Activities;

import android.location.Location;

import com.mellatec.gpsroutefinder.locationsharing.R;

/** Shows the latitude and longitude of the newest GPS fix. */
public class MyLocationActivity extends LocationActivity {
    @Override
    public void onLocationChanged(Location location) {
        tv_location.setText(getString(R.string.lat_lng, location.getLatitude(), location.getLongitude()));
    }
}
