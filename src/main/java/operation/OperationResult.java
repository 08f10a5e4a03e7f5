package operation;

/**
 * Constant order fixes each ordinal, from SUCCESS at 0 to FAIL_CONFLICT at 5.
 */
public enum OperationResult {
    SUCCESS,
    SUCCESS_STARTING_ONLY,
    FAIL_RETRY,
    FAIL_NORETRY,
    FAIL_UNAUTHORIZED,
    FAIL_CONFLICT
}
