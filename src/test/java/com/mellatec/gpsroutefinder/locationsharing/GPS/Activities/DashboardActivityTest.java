/*
 * Robolectric tests that drive the dashboard through its layout and menus: launch, tile taps
 * online and offline, menu items, the back-press chain of ad then rating dialog, the rating
 * callbacks and the boom menu. Checks read the intents the dashboard queued through its shadow, so
 * nothing really opens.
 */
package com.mellatec.gpsroutefinder.locationsharing.GPS.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellatec.gpsroutefinder.locationsharing.R;
import com.mellatec.gpsroutefinder.locationsharing.speedometer.SpeedoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    private static final String MARKET = "market://details?id=com.mellatec.gpsroutefinder.locationsharing";

    /**
     * setup() runs the activity through create, start, resume and visible, so every test starts
     * from a shown dashboard.
     */
    private final DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();

    private Intent tap(int id) {
        // Clearing first means the result is only what this click started, or null when it started
        // nothing.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private String screen(int id) {
        // Dereferences the intent, so a click that starts nothing fails the test with a
        // NullPointerException.
        return tap(id).getComponent().getClassName();
    }

    private String started() {
        // Takes the next queued intent's data URI; each call consumes one intent.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /** The app's start: the manifest's launcher intent opens the dashboard. */
    @Test
    public void launch() {
        // Resolved from the manifest, so this checks which activity is declared as the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(DashboardActivity.class.getName(), launcher.getComponent().getClassName());
        DashboardActivity launched = Robolectric.buildActivity(DashboardActivity.class, launcher).setup().get();
        // Setting the title through the support action bar and reading it from the toolbar shows
        // that the toolbar is installed as the action bar.
        launched.getSupportActionBar().setTitle("Dashboard");
        assertEquals("Dashboard", ((Toolbar) launched.findViewById(R.id.toolbar)).getTitle());
        assertEquals(3, shadowOf(launched).getOptionsMenu().size());
        // Fine then coarse, in that order, must be the last permissions requested.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(launched).getLastRequestedPermission().requestedPermissions);
        assertEquals(View.VISIBLE, launched.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void tilesCountTheTapAndOpenTheirScreensWhenOnline() {
        assertEquals(MyLocationActivity.class.getName(), screen(R.id.img_mylocation));
        // Robolectric gives each test fresh preferences, so one tap leaves the counter at exactly
        // 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("tab_count", 0));
        assertEquals(RouteFinderActivity.class.getName(), screen(R.id.img_route_finder));
        assertEquals(NearByActivity.class.getName(), screen(R.id.img_near_by));
        assertEquals(SpeedoActivity.class.getName(), screen(R.id.img_speedometer));
        assertEquals(RouteFinderActivity.class.getName(), screen(R.id.img_search_route));
    }

    @Test
    public void offlineShowsTheDialogButTheSpeedometerStillOpens() {
        // A null active network is the case Utilities.isConnected reports as offline.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Offline, this tile starts nothing and shows the alert instead.
        assertNull(tap(R.id.img_mylocation));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(SpeedoActivity.class.getName(), screen(R.id.img_speedometer));
    }

    @Test
    public void menuRatesSharesAndOpensMoreApps() {
        shadowOf(activity).clickMenuItem(R.id.main_rateapp_btn);
        assertEquals(MARKET, started());
        shadowOf(activity).clickMenuItem(R.id.menu_item_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/store/apps/details?id=" + activity.getPackageName()));
        String developerPage = "https://play.google.com/store/apps/developer?id=Example+Studio";
        shadowOf(activity).clickMenuItem(R.id.main_moreapps);
        assertEquals(developerPage, started());
        assertEquals(developerPage, tap(R.id.tv_moreapps).getDataString());
    }

    @Test
    public void backShowsTheInterstitialThenTheRateDialog() {
        activity.onBackPressed();
        // Back first shows the interstitial, not the rating dialog.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        // Dialog dismiss listeners run from a posted message, so the looper must be drained before
        // the close callback can show the next dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotSame(ad, rate);
        rate.findViewById(R.id.btn_yes).performClick();
        assertEquals(MARKET, started());
        // Yes opens the store but keeps the dashboard open; only No finishes it.
        assertFalse(activity.isFinishing());
        rate.findViewById(R.id.btn_no).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingCallbacks() {
        activity.onPositiveButtonClicked(5, "");
        assertEquals(MARKET, started());
        activity.onNegativeButtonClicked();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void boomMenuShowsFiveButtonsAndTheFifthSearchesARoute() {
        activity.findViewById(R.id.bmb).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The stub puts its button column as the content view's only child.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(5, buttons.getChildCount());
        // startsWith because the stub joins text and sub text with a newline.
        assertTrue(((TextView) buttons.getChildAt(4)).getText().toString().startsWith(activity.getString(R.string.heading5)));
        buttons.getChildAt(4).performClick();
        assertFalse(menu.isShowing());
        assertEquals(RouteFinderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
