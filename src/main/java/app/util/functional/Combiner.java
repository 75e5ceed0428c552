/*
 * Declares a two-argument combine operation plus an accessor for its keyed Entry.
 */
package app.util.functional;

import a7.Marker;

public interface Combiner extends Combinable, Marker {

    interface Entry extends Keyed, Marker {}

    Object combine(Object a, Object b);

    Entry getEntry();
}
