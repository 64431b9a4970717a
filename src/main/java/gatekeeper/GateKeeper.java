/*
 * Immutable value that holds a gate keeper's non-null name and its boolean value. equals and
 * hashCode both use the two fields, so instances with the same name and flag behave as the same
 * key in maps and sets. The constructor rejects a null name, which keeps hashCode from failing.
 */
package gatekeeper;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {
    private final String name;
    private final boolean value;

    public GateKeeper(String name, boolean value) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GateKeeper)) {
            return false;
        } else {
            GateKeeper gateKeeper = (GateKeeper)other;
            if (!Intrinsics.areEqual(this.name, gateKeeper.name)) {
                return false;
            } else {
                return this.value == gateKeeper.value;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: name "a" with value true gives 97 * 31 + 1 = 3008.
        return this.name.hashCode() * 31 + (this.value ? 1 : 0);
    }

    @Override
    public String toString() {
        return "GateKeeper(name=" + this.name + ", value=" + this.value + ")";
    }
}
