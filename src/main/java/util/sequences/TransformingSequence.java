/*
 * Maps a sequence lazily: nothing is computed until its iterator is walked.
 */
package util.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * A read-only sequence that applies the transformer to each element of the wrapped sequence.
 */
public final class TransformingSequence<T, R> implements Sequence<R> {
    private final Function1<T, R> transformer;
    private final Sequence<T> sequence;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    public Iterator<R> iterator() {
        return new Iterator<R>() {
            // Each iterator() call opens a fresh iterator on the wrapped sequence.
            private final Iterator<T> iterator = sequence.iterator();

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public R next() {
                // The transformer runs once per next(), at the moment the element is read.
                return transformer.invoke(iterator.next());
            }

            @Override
            public void remove() {
                // Removal is refused because the mapped values have no backing store.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
