/*
 * Holds a public, non-final static string giving a fully qualified settings class name.
 */
package app.cosmetics.data;

public abstract class ProfileSettingsClassName {
   public static String settingsClassName = "me.co.talderia.cosmetics.ui.user.settings.e";
}
