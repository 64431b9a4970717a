package registration;

import me.co.talderia.cosmetics.ui.user.register.register.RegisterActivity;

public interface RegisterActivity_GeneratedInjector {
    void injectRegisterActivity(RegisterActivity activity);
}
