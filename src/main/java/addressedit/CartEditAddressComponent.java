package addressedit;

import me.co.talderia.cosmetics.ui.cart.address.edit.CartEditAddressActivity;

/**
 * Members-injection entry point for CartEditAddressActivity.
 */
public interface CartEditAddressComponent {
    void inject(CartEditAddressActivity activity);
}
