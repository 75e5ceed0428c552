// Stand-in for the in-app billing library (org.a.a.a.*, not served): makes an activity's helper.
package org.a.a.a;

import android.app.Activity;

public final class n {

    private n() {
    }

    public static a_2 a(Activity activity, f billingClient) {
        return new a_2();
    }
}
