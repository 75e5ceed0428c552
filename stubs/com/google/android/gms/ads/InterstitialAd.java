// Stand-in for Google Mobile Ads' interstitial, which is not served here. A load makes it ready at
// once; show counts the showing and closes it at once, as if the user closed the ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public static int requests;
    public static int shows;

    private String adUnitId;
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        requests++;
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        shows++;
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
