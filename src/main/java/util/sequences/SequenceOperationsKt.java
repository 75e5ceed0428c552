package util.sequences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import collections.ListUtils;

abstract class SequenceOperationsKt extends SequenceBuilderKt {

    /** Returns a sequence which invokes the function [transform] to values returned from this sequence. */
    public static <T, R> Sequence<R> map(
            Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        // Lazy: nothing is transformed here, only when the result is iterated.
        return new TransformingSequence(sequence, transform);
    }

    /** Appends all elements to the given [destination] collection. */
    public static final <T, C extends Collection<? super T>> C toCollection(
            Sequence<? extends T> sequence, C destination) {
        // Walks the whole sequence once, in order; an empty one leaves destination unchanged.
        Iterator<? extends T> iterator = sequence.iterator();
        while (iterator.hasNext()) {
            T element = iterator.next();
            destination.add(element);
        }
        return destination;
    }

    /** Returns a [List] containing all elements. */
    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        // Collects into a fresh ArrayList first, then passes it to ListUtils.toList.
        return ListUtils.toList(toMutableList(sequence));
    }

    /** Returns a mutable list filled with all elements of this sequence. */
    public static final <T> List<T> toMutableList(Sequence<? extends T> sequence) {
        // The raw ArrayList is cast unchecked; each call returns a new list, empty for an empty
        // sequence.
        return (List<T>) toCollection(sequence, new ArrayList());
    }
}
