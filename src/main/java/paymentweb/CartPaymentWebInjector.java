package paymentweb;

import me.co.talderia.cosmetics.ui.cart.payment.web.CartPaymentWebActivity;

/**
 * Members-injection entry point for CartPaymentWebActivity.
 */
public interface CartPaymentWebInjector {
    void inject(CartPaymentWebActivity activity);
}
