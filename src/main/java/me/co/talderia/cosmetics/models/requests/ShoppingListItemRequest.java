/*
 * Names one article in one shopping list by integer ids; the constructor takes the list id first,
 * and there are no getters.
 */
package me.co.talderia.cosmetics.models.requests;

public final class ShoppingListItemRequest {
    private final int article_id;
    private final int shopping_list_id;

    public ShoppingListItemRequest(int shopping_list_id, int article_id) {
        this.shopping_list_id = shopping_list_id;
        this.article_id = article_id;
    }
}
