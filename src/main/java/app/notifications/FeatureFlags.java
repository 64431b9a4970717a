/*
 * Reports the notifications feature as enabled: isEnabled always returns true.
 */
package app.notifications;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
