// Stand-in for Firebase Performance's start-up trace, which is not served here: it keeps the last
// time each launcher stage was reached.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

public final class AppStartTrace {

    public static long onCreateTime;
    public static long onStartTime;
    public static long onResumeTime;

    private AppStartTrace() {
    }

    public static void setLauncherActivityOnCreateTime(String activity) {
        onCreateTime = SystemClock.uptimeMillis();
    }

    public static void setLauncherActivityOnStartTime(String activity) {
        onStartTime = SystemClock.uptimeMillis();
    }

    public static void setLauncherActivityOnResumeTime(String activity) {
        onResumeTime = SystemClock.uptimeMillis();
    }
}
