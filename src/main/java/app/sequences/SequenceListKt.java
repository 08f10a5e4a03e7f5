/*
 * Collects a Sequence into a List, reading its iterator once.
 */
package app.sequences;

import collections.CollectionHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.sequences.Sequence;


public abstract class SequenceListKt extends CollectionHelpers {
    public static final List toList(Sequence sequence) {
        Iterator it = sequence.iterator();
        // An empty sequence returns the shared EmptyList and a single element returns
        // listOf(next). Only two or more elements allocate an ArrayList.
        if (!it.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return CollectionsKt.listOf(next);
        }
        ArrayList arrayList = new ArrayList();
        // The pending element is added before the check for another one. For example, a, b, c adds
        // a, then b, then c and returns.
        while (true) {
            arrayList.add(next);
            if (!it.hasNext()) {
                return arrayList;
            }
            next = it.next();
        }
    }
}
