/*
 * Reads the destination field when the button is clicked, then either flags an empty field or
 * starts a view intent with a google.navigation URI.
 */
package com.mellatec.gpsroutefinder.locationsharing.GPS.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.mellatec.gpsroutefinder.locationsharing.R;

/** Hands the typed destination to a navigation app, which routes there from where the user is. */
public class RouteFinderActivity extends AppCompatActivity {
    EditText et_destination;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_finder);
        et_destination = findViewById(R.id.et_destination);
        findViewById(R.id.btn_find_route).setOnClickListener(v -> findRoute());
    }

    private void findRoute() {
        // Trimmed first, so a field of only spaces counts as empty.
        String destination = et_destination.getText().toString().trim();
        if (destination.isEmpty()) {
            // Shows the error on the field itself and starts nothing.
            et_destination.setError(getString(R.string.enter_destination));
            return;
        }
        // Uri.encode escapes spaces and commas, so Eiffel Tower, Paris becomes
        // Eiffel%20Tower%2C%20Paris.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(destination))));
    }
}
