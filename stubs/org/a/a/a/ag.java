// Stand-in for the in-app billing library (org.a.a.a.*, not served): a purchase.
package org.a.a.a;

public final class ag {

    public final String sku;

    public ag(String sku) {
        this.sku = sku;
    }
}
