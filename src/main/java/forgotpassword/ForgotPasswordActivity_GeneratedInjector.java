/*
 * One void call through which a component injects the ForgotPasswordActivity.
 */
package forgotpassword;

import me.co.talderia.cosmetics.ui.user.forgotPassword.ForgotPasswordActivity;

public interface ForgotPasswordActivity_GeneratedInjector {
    void injectForgotPasswordActivity(ForgotPasswordActivity activity);
}
