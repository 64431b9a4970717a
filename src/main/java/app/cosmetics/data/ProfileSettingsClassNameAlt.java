/*
 * Holds a public, non-final static string with the same class name as ProfileSettingsClassName.
 */
package app.cosmetics.data;

public abstract class ProfileSettingsClassNameAlt {
   public static String settingsClassNameAlt = "me.co.talderia.cosmetics.ui.user.settings.e";
}
