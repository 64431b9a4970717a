package app.ui;

import app.core.AppPreferences;

public abstract class FeatureFlags {

    /**
     * True for a logged-in user, false for a guest: the screens read it to choose between the two.
     */
    public static boolean isEnabled() {
        return isLoggedIn();
    }

    public static boolean isLoggedIn() {
        return AppPreferences.instance.isLoggedIn();
    }
}
