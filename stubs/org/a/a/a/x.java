// Stand-in for the in-app billing library (org.a.a.a.*, not served): the inventory.
package org.a.a.a;

public final class x {

    private x() {
    }

    /** What an inventory load asks for. */
    public static final class d {
        public static d b() {
            return new d();
        }

        /** Asks for every purchase; the stand-in's inventory always holds them. */
        public d c() {
            return this;
        }
    }

    /** Receives the loaded inventory. */
    public interface a_2 {
        void a(c products);
    }

    /** The loaded inventory, by product type. */
    public static final class c {
        public b a(String product) {
            return new b(f.supported);
        }
    }

    /** One product type: whether billing supports it, and what is owned. */
    public static final class b {
        public final boolean b;

        b(boolean supported) {
            this.b = supported;
        }

        public boolean a(String sku) {
            return b && f.owned.contains(sku);
        }
    }
}
