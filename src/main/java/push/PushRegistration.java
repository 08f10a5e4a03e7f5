/*
 * Immutable pair of a push registration id and its subscription status. The constructor rejects a
 * null status, but the id may be null.
 */
package push;

import com.onesignal.user.internal.subscriptions.SubscriptionStatus;

import kotlin.jvm.internal.Intrinsics;


public final class PushRegistration {
   private final String id;
   private final SubscriptionStatus status;

   public PushRegistration(String id, SubscriptionStatus status) {
      Intrinsics.checkNotNullParameter(status, "status");
      this.id = id;
      this.status = status;
   }

   public final String getId() {
      return this.id;
   }

   public final SubscriptionStatus getStatus() {
      return this.status;
   }
}
