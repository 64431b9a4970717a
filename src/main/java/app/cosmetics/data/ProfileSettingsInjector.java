/*
 * Declares a single method that receives a ProfileSettingsActivity to inject into.
 */
package app.cosmetics.data;

import me.co.talderia.cosmetics.ui.user.settings.ProfileSettingsActivity;

public interface ProfileSettingsInjector {
   void inject(ProfileSettingsActivity activity);
}
