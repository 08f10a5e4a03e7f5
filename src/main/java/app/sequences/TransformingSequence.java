/*
 * Lazily mapped view of another Sequence: nothing is transformed until iteration, and each
 * iterator() call builds a new TransformingIterator over a new source iterator.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.sequences.Sequence;

public final class TransformingSequence implements Sequence {
    public final Sequence source;
    public final Function1 transformer;

    public TransformingSequence(Sequence sequence, Function1 mapper) {
        this.source = sequence;
        this.transformer = mapper;
    }

    @Override
    public Iterator iterator() {
        return new TransformingIterator(this);
    }
}
