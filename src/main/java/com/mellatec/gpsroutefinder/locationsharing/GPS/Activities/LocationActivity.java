/*
 * Base for the GPS screens: onCreate checks the fine-location permission, feeds the last known fix
 * to the subclass at once, then registers the activity for GPS updates, and every fix reaches the
 * subclass's onLocationChanged, which fills tv_location. Without the permission only a notice
 * shows and nothing is registered.
 */
package com.mellatec.gpsroutefinder.locationsharing.GPS.Activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.mellatec.gpsroutefinder.locationsharing.R;

/** Shows the last known GPS fix, then each new one while open, as its subclass words it. */
public abstract class LocationActivity extends AppCompatActivity implements LocationListener {
    /**
     * Written by subclasses on every fix.
     */
    protected TextView tv_location;
    LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        tv_location = findViewById(R.id.tv_location);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            tv_location.setText(R.string.need_permission);
            return;
        }
        tv_location.setText(R.string.waiting_fix);
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            // Goes through the same callback as live fixes, so the text fills before the first new
            // one arrives.
            onLocationChanged(last);
        }
        // At most one update per 1000 ms, with no minimum distance.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters so no fix reaches a destroyed activity.
        locationManager.removeUpdates(this);
        super.onDestroy();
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
