// Stand-in for Google Mobile Ads, which is not served here: the interstitial's close callback.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
