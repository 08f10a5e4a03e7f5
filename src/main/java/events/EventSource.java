/*
 * Implementers accept DispatchListener objects through addListener, one call per listener.
 */
package events;

import listeners.DispatchListener;

/** A source of events that listeners register with. */
public interface EventSource {

    void addListener(DispatchListener listener);
}
