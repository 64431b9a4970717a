package registration;

import me.co.talderia.cosmetics.ui.user.RegistrationSliderActivity;

public interface RegistrationSliderComponent {
    void inject(RegistrationSliderActivity activity);
}
