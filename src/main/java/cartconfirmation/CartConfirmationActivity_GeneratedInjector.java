/*
 * Holds one void call: the implementing component receives the confirmation activity and returns
 * nothing.
 */
package cartconfirmation;

import me.co.talderia.cosmetics.ui.cart.confirmation.CartConfirmationActivity;

/**
 * Members-injection entry point for CartConfirmationActivity.
 */
public interface CartConfirmationActivity_GeneratedInjector {
    void injectCartConfirmationActivity(CartConfirmationActivity activity);
}
