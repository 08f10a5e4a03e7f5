/*
 * Each invoke builds a fresh adapter; kind chooses the adapter class, and owner, cast to the
 * matching type, becomes its constructor argument.
 */
package lazyinit;

import app.wifi.adapter.CreateListAdapter;
import app.wifi.adapter.HistoryListAdapter;

import kotlin.jvm.functions.Function0;

import listener.CreateHistoryListener;

import ui.list.HistoryFragment;

/**
 * Builds a list adapter on first use of the lazy that holds it. Kinds 2 (CreateQRActivity) and 3
 * (CreateFragment) make a CreateListAdapter for their owner; kind 4 a HistoryListAdapter for a
 * HistoryFragment.
 */
public final class AdapterInitializer implements Function0 {
    public final int kind;
    public final Object owner;

    public AdapterInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
            case 3:
                return new CreateListAdapter((CreateHistoryListener) this.owner);
            // Every kind other than 2 and 3 builds a HistoryListAdapter, and the cast throws
            // ClassCastException if owner is not a HistoryFragment.
            default:
                return new HistoryListAdapter((HistoryFragment) this.owner);
        }
    }
}
