package util.sequences;

/**
 * Public entry point that exposes the sequence helpers declared in its superclasses.
 */
public abstract class SequencesKt extends SequenceOperationsKt {
}
