// Stand-in for the in-app billing library that the app calls under the shrunk names org.a.a.a.*;
// it is not served. f is the billing client. No store is reached: billing is supported and
// nothing is owned, unless a test's own call below says otherwise.
package org.a.a.a;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class f {

    /** Gives the store's public key. */
    public interface c {
        String b();
    }

    static boolean supported = true;
    static final Set<String> owned = new HashSet<>();
    static int purchaseRequests;

    private final c keySource;

    public f(Context context, c keySource) {
        this.keySource = keySource;
    }

    /** For tests only: whether the store answers that in-app billing is supported. */
    public static void setSupportedForTest(boolean isSupported) {
        supported = isSupported;
    }

    /** For tests only: makes the item owned, as a finished purchase would. */
    public static void setOwnedForTest(String sku) {
        owned.add(sku);
    }

    /** For tests only: how many purchase flows were started. */
    public static int getPurchaseRequestsForTest() {
        return purchaseRequests;
    }

    /** For tests only: back to supported, nothing owned, no purchase flows. */
    public static void resetForTest() {
        supported = true;
        owned.clear();
        purchaseRequests = 0;
    }
}
