/*
 * Holds one void call: the implementing component receives the activity instance and returns
 * nothing to the caller.
 */
package cartavailable;

import me.co.talderia.cosmetics.ui.cart.available.CartAvailableItemsActivity;

/**
 * Members-injection entry point for CartAvailableItemsActivity.
 */
public interface CartAvailableItemsActivity_GeneratedInjector {
    void injectCartAvailableItemsActivity(CartAvailableItemsActivity activity);
}
