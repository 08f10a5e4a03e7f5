package app.sequences;

import java.util.Iterator;

import markers.MappedMarker;

import sources.SequenceSource;

/**
 * Adapts a sequence to Iterable for for-each loops; each iterator() call delegates to the source.
 */
public final class SequenceIterable implements Iterable, MappedMarker {
    public final Sequence source;

    public SequenceIterable(SequenceSource sequence) {
        this.source = sequence;
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return this.source.iterator();
    }
}
