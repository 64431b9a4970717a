/*
 * Sets a CartAddressOptionsFragment's goTo field to the given ShopView, as field injection.
 */
package app.cart.address;

import app.navigation.ShopView;

public abstract class FragmentFieldInjector {
    public static void injectField(CartAddressOptionsFragment instance, ShopView goTo) {
        instance.goTo = goTo;
    }
}
