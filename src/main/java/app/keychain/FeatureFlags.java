/*
 * Gates a feature; isEnabled always returns true, with no stored state.
 */
package app.keychain;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
