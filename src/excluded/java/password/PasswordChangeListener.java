package password;

import me.co.talderia.cosmetics.ui.user.changePassword.ChangePasswordActivity;

/**
 * Callback that is passed the ChangePasswordActivity on a password change.
 */
public interface PasswordChangeListener {
    void onPasswordChanged(ChangePasswordActivity activity);
}
