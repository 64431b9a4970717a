package cart;

import me.co.talderia.cosmetics.ui.cart.main.CartActivity;

/**
 * Members-injection entry point for CartActivity.
 */
public interface CartInjector {
    void inject(CartActivity activity);
}
