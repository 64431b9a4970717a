/*
 * Exposes a static isEnabled check that returns true on every call.
 */
package payment;

public abstract class FeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
