/*
 * Always reports the feature as enabled; isEnabled takes no input.
 */
package app.callcenter;

public abstract class FeatureFlags {

    public static boolean isEnabled () { return true; }
}
