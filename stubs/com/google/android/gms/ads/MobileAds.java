// Stand-in for Google Mobile Ads, which is not served here: it keeps the app id it was started with.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public static String appId;

    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
    }
}
