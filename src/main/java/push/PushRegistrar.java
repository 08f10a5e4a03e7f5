/*
 * Single suspend-style call that delivers a PushRegistration through its continuation.
 */
package push;

import kotlin.coroutines.Continuation;

public interface PushRegistrar {
   Object registerForPush(Continuation<? super PushRegistration> continuation);
}
