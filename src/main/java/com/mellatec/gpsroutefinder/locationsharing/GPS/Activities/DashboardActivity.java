/*
 * Builds the app's main menu screen. It has a toolbar, a banner ad, a preloaded full-screen ad,
 * five image cards, and a pop-out menu whose five buttons lead to the same screens as the cards.
 * onCreate wires these up in order and, on newer Android versions, asks for location permission
 * before the ads and click handlers are set. Card taps go through onClick and menu taps go through
 * onItemClick; both animate the matching card, call PaakChat.tabCount, and open the feature
 * screen, or show a dialog when Utilities.isConnected reports no connection (the speedometer skips
 * this check). A back press shows the full-screen ad if it is ready and then a rate-or-quit
 * dialog, and the options menu offers rating, sharing and a link to more apps.
 */
package com.mellatec.gpsroutefinder.locationsharing.GPS.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomMenuButton;
import com.mellatec.gpsroutefinder.locationsharing.PaakChat;
import com.mellatec.gpsroutefinder.locationsharing.R;
import com.mellatec.gpsroutefinder.locationsharing.Utility.Utilities;
import com.mellatec.gpsroutefinder.locationsharing.speedometer.SpeedoActivity;
import com.stepstone.apprating.listener.RatingDialogListener;

public class DashboardActivity extends AppCompatActivity implements View.OnClickListener,RatingDialogListener {
    /**
     * The five feature cards bound in Init. Each one uses this activity as its click listener, so
     * taps land in onClick.
     */
    ImageView img_mylocation, img_route_finder, img_near_by, img_search_route, img_speedometer;
    /**
     * Set to this activity in onCreate and later passed to shareApp from the options menu.
     */
    Context con;
    private AdView bannerAdView;
    /**
     * Loaded in onCreate and loaded again after each close, so one load serves at most one display
     * on back press.
     */
    InterstitialAd mInterstitialAd;
    TextView tv_moreapps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // interstitial_full_screen full screen ad

        mInterstitialAd = new InterstitialAd(this);
        // The unit id comes from a string resource. The ad must finish loading before isLoaded()
        // in onBackPressed returns true.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        requestNewInterstitial();
        //Dash Menu code
        final BoomMenuButton bmb = (BoomMenuButton) findViewById(R.id.bmb);
        // The three arrays are indexed in parallel by button position: 0 my location, 1 find
        // route, 2 nearby, 3 speedometer, 4 route between. onItemClick uses the same order, so
        // reordering here means reordering its cases too.
        int[] icons={R.drawable.my_location,R.drawable.find_route,R.drawable.nearby,R.drawable.speedometer,R.drawable.route_between};
        int[] heading_string={R.string.heading1,R.string.heading2,R.string.heading3,R.string.heading4,R.string.heading5};
        int[] subheading_string={R.string.subheading1,R.string.subheading2,R.string.subheading3,R.string.subheading4,R.string.subheading5};
        // The loop count comes from the menu's button place setting, not from the arrays, so a
        // count above 5 would index past their ends.
        for (int i = 0; i < bmb.getButtonPlaceEnum().buttonNumber(); i++) {
            HamButton.Builder builder = new HamButton.Builder()
                    .listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            // The library passes the position of the tapped button, which
                            // onItemClick maps to a screen.
                            onItemClick(index);
                        }
                    })
                    .normalImageRes(icons[i])
                    .normalTextRes(heading_string[i])
                    .subNormalTextRes(subheading_string[i]);
            bmb.addBuilder(builder);
        }
        // A tap on the menu button itself opens the pop-out menu.
        bmb.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                bmb.boom();
            }
        });
        // Assigned in onCreate, so it is set by the time the options menu can pass it to shareApp.
        con = this;
        // Runtime permission requests exist only from API 23; older versions grant manifest
        // permissions at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkpermissions();
        }
        loading_banner();
        Init();
    }

    /**
     * Builds a default ad request. Loading is asynchronous, so the ad is usually not ready right
     * after this call.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);

    }

    private void checkpermissions() {
        // Manifest here is android.Manifest from the explicit import, not the app's own Manifest
        // class. 2244 is the request code matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, 2244);

    }

    private void loading_banner() {

        bannerAdView = (AdView) findViewById(R.id.adView);
        // Raises the ad view above overlapping siblings in its parent so the cards do not cover
        // it.
        bannerAdView.bringToFront();
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        bannerAdView.loadAd(adRequest);
        // The view is made visible only once an ad has actually loaded; if loading fails, it keeps
        // the visibility the layout gives it.
        bannerAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                bannerAdView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
    }

    /**
     * Must run after setContentView, since every lookup reads the inflated layout.
     */
    private void Init() {
        img_mylocation = (ImageView) findViewById(R.id.img_mylocation);
        img_route_finder = (ImageView) findViewById(R.id.img_route_finder);
        img_near_by = (ImageView) findViewById(R.id.img_near_by);
        img_search_route = (ImageView) findViewById(R.id.img_search_route);
        img_speedometer = (ImageView) findViewById(R.id.img_speedometer);
        tv_moreapps=(TextView)findViewById(R.id.tv_moreapps);
        img_mylocation.setOnClickListener(this);
        img_route_finder.setOnClickListener(this);
        img_near_by.setOnClickListener(this);
        img_search_route.setOnClickListener(this);
        img_speedometer.setOnClickListener(this);
        tv_moreapps.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_mylocation: {
                // Plays a Tada animation of 700 ms, repeated five times, on the tapped card while
                // the next screen opens.
                YoYo.with(Techniques.Tada).duration(700).repeat(5).playOn(findViewById(R.id.img_mylocation));
                PaakChat.tabCount(this);
                // With no connection, the feature screen is not opened and a dialog is shown
                // instead.
                if (!Utilities.isConnected(this)) {
                    new PaakChat().ShowDialog(this);
                } else {
                    Intent intent = new Intent(this, MyLocationActivity.class);
                    startActivity(intent);
                }
                break;
            }
            case R.id.img_route_finder: {
                YoYo.with(Techniques.Tada).duration(700).repeat(5).playOn(findViewById(R.id.img_route_finder));
                PaakChat.tabCount(this);
                if (!Utilities.isConnected(this)) {
                    new PaakChat().ShowDialog(this);
                } else {
                    Intent intent = new Intent(this, RouteFinderActivity.class);
                    startActivity(intent);
                }
                break;
            }
            case R.id.img_search_route: {
                YoYo.with(Techniques.Tada).duration(700).repeat(5).playOn(findViewById(R.id.img_search_route));
                PaakChat.tabCount(this);
                if (!Utilities.isConnected(this)) {
                    new PaakChat().ShowDialog(this);
                } else {
                    // RouteFinderActivity asks for the destination, then hands off to an external
                    // navigation app through the google.navigation URI scheme.
                    Intent intent = new Intent(this, RouteFinderActivity.class);
                    startActivity(intent);
                }
                break;
            }

            case R.id.img_near_by: {
                YoYo.with(Techniques.Tada).duration(700).repeat(5).playOn(findViewById(R.id.img_near_by));
                PaakChat.tabCount(this);
                if (!Utilities.isConnected(this)) {
                    new PaakChat().ShowDialog(this);
                } else {
                    Intent nearBy = new Intent(DashboardActivity.this, NearByActivity.class);
                    startActivity(nearBy);
                }
                break;
            }
            // The speedometer opens without the connection check, unlike the other cards.
            case R.id.img_speedometer:
            {
                YoYo.with(Techniques.Tada).duration(700).repeat(5).playOn(findViewById(R.id.img_speedometer));
                PaakChat.tabCount(this);
                Intent speedometer = new Intent(DashboardActivity.this, SpeedoActivity.class);
                startActivity(speedometer);
                break;
            }
            // Text link with no animation or tabCount call; it opens the developer's store
            // listing.
            case R.id.tv_moreapps:
            {
                ourmore_apps();
                break;
            }
            default:
                break;
        }
    }

    /**
     * p is the pop-out button position set by the loop in onCreate. For example, position 3 opens
     * the speedometer, and position 4 animates the search route card and opens
     * RouteFinderActivity.
     */
    public void onItemClick(int p) {
        switch (p) {
            case 0: {
                YoYo.with(Techniques.Tada).duration(700).repeat(5).playOn(findViewById(R.id.img_mylocation));
                PaakChat.tabCount(this);
                if (!Utilities.isConnected(this)) {
                    new PaakChat().ShowDialog(this);
                } else {
                    Intent intent = new Intent(this, MyLocationActivity.class);
                    startActivity(intent);
                }
                break;
            }
            case 1: {
                YoYo.with(Techniques.Tada).duration(700).repeat(5).playOn(findViewById(R.id.img_route_finder));
                PaakChat.tabCount(this);
                if (!Utilities.isConnected(this)) {
                    new PaakChat().ShowDialog(this);
                } else {
                    Intent intent = new Intent(this, RouteFinderActivity.class);
                    startActivity(intent);
                }
                break;
            }
            case 2: {
                YoYo.with(Techniques.Tada).duration(700).repeat(5).playOn(findViewById(R.id.img_near_by));
                PaakChat.tabCount(this);
                if (!Utilities.isConnected(this)) {
                    new PaakChat().ShowDialog(this);
                } else {
                    Intent nearBy = new Intent(DashboardActivity.this, NearByActivity.class);
                    startActivity(nearBy);
                }
                break;
            }
            case 3:
            {
                YoYo.with(Techniques.Tada).duration(700).repeat(5).playOn(findViewById(R.id.img_speedometer));
                PaakChat.tabCount(this);
                Intent speedometer = new Intent(DashboardActivity.this, SpeedoActivity.class);
                startActivity(speedometer);
                break;
            }
            case 4: {
                YoYo.with(Techniques.Tada).duration(700).repeat(5).playOn(findViewById(R.id.img_search_route));
                PaakChat.tabCount(this);
                if (!Utilities.isConnected(this)) {
                    new PaakChat().ShowDialog(this);
                } else {
                    Intent intent = new Intent(this, RouteFinderActivity.class);
                    startActivity(intent);
                }
                break;
            }
            case R.id.tv_moreapps:
            {
                ourmore_apps();
            }
            default:break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflates main_menu; returning true makes the menu show.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id is checked separately and true is returned for every item, so this handler
        // consumes all selections, including ones it does not match.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.main_rateapp_btn) {
            rateMe();
        }
        if (item.getItemId() == R.id.menu_item_share) {
            shareApp(con);
        }
        if (item.getItemId()== R.id.main_moreapps)
        {
            ourmore_apps();
        }
        return true;
    }

    /**
     * Opens the address with ACTION_VIEW; whichever app handles it shows the developer page.
     */
    private void ourmore_apps() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
        startActivity(intent);
    }

    /**
     * Static and taking a Context, so other screens can share without a DashboardActivity
     * instance. The link is built from the running package name, so it follows the app id.
     */
    public static void shareApp(Context context) {
        String appPackageName = context.getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi I am using GPS Route Finder to share my location with friends, so i suggest you to download this application by just clicking this link: https://play.google.com/store/apps/details?id=" + appPackageName);
        sendIntent.setType("text/plain");
        // Started directly; if no app handles text/plain, ActivityNotFoundException reaches the
        // caller.
        context.startActivity(sendIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code 2244 from checkpermissions is inspected; the super call runs for
        // every code.
        switch (requestCode) {
            case 2244: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The ad is shown only if its load has finished; otherwise the rate dialog appears at
        // once.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            BackPressedClickOptions();
        }

        // Registered on every back press, replacing the earlier listener. When the user closes the
        // shown ad, it preloads the next ad and then opens the rate dialog, so the dialog follows
        // either way.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                BackPressedClickOptions();
            }
        });
    }

    /**
     * The market: scheme targets an installed store app. When no activity handles it,
     * startActivity throws ActivityNotFoundException and the http page opens instead.
     */
    public void rateMe() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    public void onPositiveButtonClicked(int rate, String comment) {
        rateMe();
    }

    @Override
    public void onNegativeButtonClicked() {
        // Closes the dashboard.
        finish();
    }

    @Override
    public void onNeutralButtonClicked() {

    }

    /**
     * Builds a new dialog on each call from the dialoge layout, which must contain btn_yes and
     * btn_no for the lookups below.
     */
    private void BackPressedClickOptions() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialoge);
        dialog.setTitle("Rate This Appliation");
        // "yes" opens the store page of this app, or its web page without the store app
        Button yes = (Button) dialog.findViewById(R.id.btn_yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateMe();
            }
        });

        // "no" closes the activity
        Button no = (Button) dialog.findViewById(R.id.btn_no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before finish() keeps the dialog window from outliving the activity.
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
}
