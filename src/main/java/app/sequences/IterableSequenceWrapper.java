/*
 * Exposes one existing iterator as a Kotlin Sequence; every iterator() call returns that same
 * instance, so its elements can be read only once.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableSequenceWrapper implements Sequence {
    public final Iterator iterator;

    public IterableSequenceWrapper(Iterator it) {
        this.iterator = it;
    }

    @Override
    public Iterator iterator() {
        return this.iterator;
    }
}
