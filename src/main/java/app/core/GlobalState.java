/*
 * Holds one process-wide string value, starting at "0", that any caller can read or replace
 * through the static accessor pair.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class GlobalState {
    private static String currentValue = "0";

    public static final void setCurrentValue(String input) {
        Intrinsics.checkNotNullParameter(input, "<set-?>");
        currentValue = input;
    }

    public static final String getCurrentValue() {
        return currentValue;
    }
}
