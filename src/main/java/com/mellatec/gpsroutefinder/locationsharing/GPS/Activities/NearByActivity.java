/*
 * Shows the nearby_places string array in a plain list and turns a tap into a view intent with a
 * geo query; nothing is kept between taps.
 */
package com.mellatec.gpsroutefinder.locationsharing.GPS.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mellatec.gpsroutefinder.locationsharing.R;

/** Lists kinds of place; a tap opens a map search for that kind around the user. */
public class NearByActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by);
        String[] places = getResources().getStringArray(R.array.nearby_places);
        ListView lv_places = findViewById(R.id.lv_places);
        lv_places.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, places));
        // The position indexes the same array the adapter shows, and Uri.encode escapes spaces, so
        // position 2 in ScreensTest gives geo:0,0?q=Petrol%20stations.
        lv_places.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(places[position])))));
    }
}
