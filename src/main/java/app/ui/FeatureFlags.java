package app.ui;

public abstract class FeatureFlags {

    /**
     * Always returns true; the code offers no way to switch it off.
     */
    public static boolean isEnabled() {
        return true;
    }
}
