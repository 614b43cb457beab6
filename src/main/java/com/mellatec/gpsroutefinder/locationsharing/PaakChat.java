/*
 * Holds two app-wide helpers: a tap counter kept in the default shared preferences and a
 * one-button alert.
 */
package com.mellatec.gpsroutefinder.locationsharing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PaakChat {
    private static final String TAB_COUNT = "tab_count";

    public static void tabCount(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the stored count, 0 when absent, and writes it back plus one; apply saves in the
        // background.
        prefs.edit().putInt(TAB_COUNT, prefs.getInt(TAB_COUNT, 0) + 1).apply();
    }

    /** Shown offline instead of a screen that needs the network. */
    public void ShowDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.no_internet)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
