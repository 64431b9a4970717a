/*
 * Declares the injection entry point that fills a CartAddressListActivity's dependencies.
 */
package app.cart.address;

import me.co.talderia.cosmetics.ui.cart.address.list.CartAddressListActivity;

public interface ActivityInjector {
    void inject(CartAddressListActivity activity);
}
