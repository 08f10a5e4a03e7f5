package operation;

import java.util.List;

import com.onesignal.core.internal.operations.Operation;

import kotlin.coroutines.Continuation;

public interface OperationExecutor {
    /**
     * Kotlin suspend shape: returns the response directly or a suspension marker.
     */
    Object execute(List<? extends Operation> list, Continuation<? super OperationResponse> continuation) throws Exception;

    List<String> getOperations();
}
