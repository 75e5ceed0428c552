// Stand-in for the in-app billing library (org.a.a.a.*, not served): a purchase listener.
package org.a.a.a;

public abstract class s<T> {

    /** The purchase went through. */
    public void a(T result) {
    }

    /** The purchase did not go through. */
    public void a(int response, Exception error) {
    }
}
