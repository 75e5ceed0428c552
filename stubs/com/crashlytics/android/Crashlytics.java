// Stand-in for Fabric's Crashlytics kit, which is not served here: its log goes to Android's log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void a(String message) {
        Log.w("Crashlytics", message);
    }
}
