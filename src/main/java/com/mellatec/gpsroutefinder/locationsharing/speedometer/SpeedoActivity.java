/*
 * Writes each fix's speed into the base screen's text view.
 */
package com.mellatec.gpsroutefinder.locationsharing.speedometer;

import android.location.Location;

import com.mellatec.gpsroutefinder.locationsharing.GPS.Activities.LocationActivity;
import com.mellatec.gpsroutefinder.locationsharing.R;

/** Shows the speed of the newest GPS fix in km/h. */
public class SpeedoActivity extends LocationActivity {
    @Override
    public void onLocationChanged(Location location) {
        // getSpeed is in metres per second, and times 3.6 gives km/h, so 10 m/s shows as 36.0
        // km/h.
        tv_location.setText(getString(R.string.speed_kmh, location.getSpeed() * 3.6));
    }
}
