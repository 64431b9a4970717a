package app.locations;

public abstract class FeatureToggle {
    /**
     * Constant true, so the branches for the disabled case never run.
     */
    public static boolean isEnabled() {
        return true;
    }
}
