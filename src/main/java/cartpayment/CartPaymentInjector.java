package cartpayment;

import me.co.talderia.cosmetics.ui.cart.payment.CartPaymentActivity;

/**
 * Members-injection entry point for CartPaymentActivity.
 */
public interface CartPaymentInjector {
    void inject(CartPaymentActivity activity);
}
