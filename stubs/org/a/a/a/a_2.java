// Stand-in for the in-app billing library (org.a.a.a.*, not served): one activity's billing
// helper. Inventory answers come from f's state; every purchase flow ends unpaid.
package org.a.a.a;

import android.content.Intent;

public class a_2 {

    /** The store's answer when the user leaves the purchase flow without paying. */
    public static final int USER_CANCELED = 1;

    private boolean started;

    /** Starts the helper. */
    public void b() {
        started = true;
    }

    /** Loads the inventory that the request asks for and hands it to the listener. */
    public void a(x.d request, x.a_2 listener) {
        if (started) {
            listener.a(new x.c());
        }
    }

    /** Starts the purchase flow of a product; the stand-in answers unpaid. */
    public void a(String product, String sku, String payload, s<ag> listener) {
        f.purchaseRequests++;
        listener.a(USER_CANCELED, new Exception("purchase not completed: " + sku));
    }

    /** Passes an activity result on to a purchase flow; none is ever waiting here. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Stops the helper. */
    public void d() {
        started = false;
    }
}
