/*
 * Picks where each proxied call runs by its declaring class, so equals, hashCode and toString
 * answer for the handler, while API methods are invoked reflectively, with the same arguments, on
 * whatever retrofit.service returns for that interface, fetched anew on every call.
 */
package core2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Behind an API interface's proxy: each call of an API method goes to the client's implementation
 * of that interface, which makes the HTTP call; Object's own methods run on this handler.
 */
public final class ServiceInvocationHandler implements InvocationHandler {

    public final RetrofitClient retrofit;

    public ServiceInvocationHandler(RetrofitClient retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        try {
            return method.invoke(retrofit.service(method.getDeclaringClass()), args);
        } catch (InvocationTargetException e) {
            // Rethrows the exception the target method itself threw, so the proxy's caller sees it
            // instead of the reflection wrapper.
            throw e.getCause();
        }
    }
}
