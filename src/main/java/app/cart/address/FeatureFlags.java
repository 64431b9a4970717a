/*
 * Offers one static check that returns true on every call.
 */
package app.cart.address;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
