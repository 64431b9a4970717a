/*
 * Single-method hook that callers invoke with the activity instance to fill its dependencies.
 */
package password;

import me.co.talderia.cosmetics.ui.user.changePassword.ChangePasswordActivity;

/**
 * Injects a ChangePasswordActivity's dependencies.
 */
public interface PasswordChangeListener {
    void inject(ChangePasswordActivity activity);
}
