/*
 * Holds one void call: the implementing component gets the activity and returns nothing.
 */
package cartcards;

import me.co.talderia.cosmetics.ui.cart.cards.CartBFCardsActivity;

/**
 * Members-injection entry point for CartBFCardsActivity.
 */
public interface CartBFCardsActivity_GeneratedInjector {
    void injectCartBFCardsActivity(CartBFCardsActivity activity);
}
