package cartmessage;

import me.co.talderia.cosmetics.ui.cart.message.CartMessageActivity;

/**
 * Members-injection entry point for CartMessageActivity.
 */
public interface CartMessageInjector {
    void inject(CartMessageActivity activity);
}
