// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not served here): a load serves a
// plain test ad after the call returns; show() puts up a full-screen placeholder that a tap or back closes.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * The ID is ignored; the real InterstitialAd needs one set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Dialog ad = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView close = new TextView(context);
        close.setText("Test ad: tap to close");
        close.setOnClickListener(v -> ad.dismiss());
        ad.setContentView(close);
        ad.setOnDismissListener(d -> {
            if (listener != null) listener.onAdClosed();
        });
        ad.show();
    }
}
