/*
 * Static helper that sets a PhoneRegistrationFragment's goTo field to the given ShopView.
 */
package app.register;

import app.navigation.ShopView;

public abstract class DelegateInjector {

    public static void injectDelegate(PhoneRegistrationFragment fragment, ShopView goTo) {
        fragment.goTo = goTo;
    }

}
