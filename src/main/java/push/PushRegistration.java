package push;

import ec.h_2;

import xc.c_2;

public final class PushRegistration {
   private final String id;
   private final h_2 status;

   public PushRegistration(String id, h_2 status) {
      // Only status goes through this check. id is stored without one and may be null.
      c_2.j(status, "status");
      this.id = id;
      this.status = status;
   }

   public final String getId() {
      return this.id;
   }

   public final h_2 getStatus() {
      return this.status;
   }
}
