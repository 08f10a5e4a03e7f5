package app.location;

import kotlin.coroutines.Continuation;

/**
 * A permission based shareable value.
 */
public interface ShareablePermission {
    /**
     * Whether to share.
     */
    boolean isShared();

    /**
     * Set the value that should be shared.
     */
    void setShared(boolean shared) throws Exception;

    /**
     * Request permission from the user.
     *
     * @return A value indicating whether the permission has been granted or not.
     */
    Object requestPermission(Continuation<? super Boolean> continuation);
}
