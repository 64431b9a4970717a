package fastdelivery;

import me.co.talderia.cosmetics.ui.cart.delivery.CartFastDeliveryActivity;

/**
 * Members-injection entry point for CartFastDeliveryActivity.
 */
public interface CartFastDeliveryInjector {
    void inject(CartFastDeliveryActivity activity);
}
