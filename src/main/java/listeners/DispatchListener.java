/*
 * Pairs a DataHolder with an int kind, both final and set only by the constructor.
 */
package listeners;

import app.core2.DataHolder;

/** The listener a holder registers with an event source; kind tells which holder job it serves. */
public final class DispatchListener {

    public final int kind;
    public final DataHolder holder;

    public DispatchListener(int kind, DataHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }
}
