/*
 * One void inject call taking a ConfirmCityActivity, implemented by a component.
 */
package confirmcity;

import me.co.talderia.cosmetics.ui.confirm_city.ConfirmCityActivity;

public interface ConfirmCityActivity_GeneratedInjector {
    void inject(ConfirmCityActivity activity);
}
