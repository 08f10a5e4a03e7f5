package push;

import context.d_2;

public interface PushRegistrar {
   /**
    * The registration arrives through the continuation argument, not as a plain return value.
    */
   Object registerForPush(d_2<? super PushRegistration> continuation);
}
