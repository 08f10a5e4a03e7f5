/*
 * Adapts a Kotlin Sequence to a Java Iterable; each iterator() call asks the source for a new
 * iterator, so whether it can be reused depends on the sequence.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.sequences.Sequence;

public final class SequenceIterable implements Iterable, KMappedMarker {
    public final Sequence source;

    public SequenceIterable(Sequence sequence) {
        this.source = sequence;
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return this.source.iterator();
    }
}
