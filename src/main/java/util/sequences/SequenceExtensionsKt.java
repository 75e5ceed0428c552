package util.sequences;

import java.util.Iterator;

abstract class SequenceExtensionsKt extends SequencesBaseKt {

    /** Wraps this [Iterator] in a [Sequence] and passes it through [constrainOnce]. */
    public static <T> Sequence<T> asSequence(final Iterator<? extends T> iterator) {
        // Every call hands out the same iterator, so the sequence can be walked only once;
        // constrainOnce marks it that way.
        return constrainOnce(
                new Sequence<T>() {
                    public Iterator<T> iterator() {
                        // Unchecked cast; reading from the iterator only ever yields values of T.
                        return (Iterator<T>) iterator;
                    }
                });
    }

    /** Wraps this [Sequence] in a [ConstrainedOnceSequence] unless it already is one. */
    public static final <T> Sequence<T> constrainOnce(Sequence<? extends T> sequence) {
        // An already constrained sequence is returned as is, never wrapped twice.
        return (sequence instanceof ConstrainedOnceSequence)
                ? (Sequence<T>) sequence
                : new ConstrainedOnceSequence(sequence);
    }
}
