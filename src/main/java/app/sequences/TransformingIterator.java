/*
 * Lazy mapping iterator: each next reads one element from the parent's source iterator and passes
 * it through the parent's transformer, so mapping runs once per element, on demand. hasNext defers
 * to the source, and remove always throws.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class TransformingIterator implements Iterator, KMappedMarker {
    public final Iterator iterator;
    public final TransformingSequence parent;

    public TransformingIterator(TransformingSequence transformingSequence) {
        this.parent = transformingSequence;
        // A fresh source iterator for each TransformingIterator keeps separate traversals apart
        // when the source allows it.
        this.iterator = transformingSequence.source.iterator();
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public Object next() {
        return this.parent.transformer.invoke(this.iterator.next());
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
