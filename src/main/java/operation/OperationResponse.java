package operation;

import java.util.List;
import java.util.Map;

import com.onesignal.core.internal.operations.Operation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one operation result with optional id translations and operation list; only the result is
 * checked in the constructor.
 */
public final class OperationResponse {
    private final OperationResult result;
    private final Map<String, String> idTranslations;
    private final List<Operation> operations;

    public OperationResponse(OperationResult operationResult, Map<String, String> map, List<? extends Operation> list) {
        Intrinsics.checkNotNullParameter(operationResult, "result");
        this.result = operationResult;
        // The map may be null.
        this.idTranslations = map;
        // The list may be null.
        this.operations = (List<Operation>) list;
    }

    // Default-argument constructor: bit 2 of the mask leaves the map null, bit 4 the list.
    public OperationResponse(OperationResult operationResult, Map map, List list, int mask, DefaultConstructorMarker marker) {
        this(operationResult, (mask & 2) != 0 ? null : map, (mask & 4) != 0 ? null : list);
    }

    public final Map<String, String> getIdTranslations() {
        return this.idTranslations;
    }

    public final List<Operation> getOperations() {
        return this.operations;
    }

    public final OperationResult getResult() {
        return this.result;
    }
}
