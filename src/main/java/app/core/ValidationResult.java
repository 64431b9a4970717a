/*
 * Wraps an array of error codes, where 0 means no error, and decides validity once in the
 * constructor; the codes stay readable by index afterwards.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationResult {

    private final Integer[] errorCodes;

    private final boolean isValid;

    public ValidationResult(Integer[] errors) {
        Intrinsics.checkNotNullParameter(errors, "errors");
        this.errorCodes = errors;
        int sumOfCodes = 0;
        for (Integer code : errors) {
            sumOfCodes += code;
        }
        // Valid only when the codes sum to 0, e.g. {0, 0, 0} is valid and {0, 2, 0} is not. A null
        // element throws when it is unboxed.
        isValid = sumOfCodes == 0;
    }

    public ValidationResult(int... errors) {
        // Boxes the ints so both constructors share one path.
        this(java.util.Arrays.stream(errors).boxed().toArray(Integer[]::new));
    }

    public final int getErrorCode(int index) {
        return errorCodes[index];
    }

    public final boolean isValid() {
        return isValid;
    }
}
