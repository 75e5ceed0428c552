// Stand-in for the Flurry agent, which is not served here. It counts the open sessions that
// a (start) and b (end) mark, and keeps whether build was called.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

    public static int openSessions;
    public static boolean built;

    private FlurryAgent() {
    }

    public static void a(Context context) {
        openSessions++;
    }

    public static void b(Context context) {
        openSessions--;
    }

    public static final class Builder {
        private boolean logEnabled;

        public Builder a(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public void build(Context context, String apiKey) {
            built = true;
        }
    }
}
