/*
 * Abstract base for variants; each shown subclass returns a fixed integer type code from getType,
 * and NONE is a shared stateless Sentinel.
 */
package app.cosmetics.variant;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Variant {
    public static final Sentinel NONE = new Sentinel((DefaultConstructorMarker) null);

    public abstract int getType();

    public static final class Sentinel {
        public Sentinel(DefaultConstructorMarker marker) {
            this();
        }

        private Sentinel() {
        }
    }
}
