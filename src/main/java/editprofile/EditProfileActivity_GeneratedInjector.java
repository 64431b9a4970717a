/*
 * One void call through which a component injects an EditProfileActivity.
 */
package editprofile;

import me.co.talderia.cosmetics.ui.user.editProfile.EditProfileActivity;

public interface EditProfileActivity_GeneratedInjector {
    void injectEditProfileActivity(EditProfileActivity activity);
}
