/*
 * Names one shopping list and the article ids to take out of it; the id array is stored as passed
 * and there are no getters.
 */
package me.co.talderia.cosmetics.models.requests;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveItemsFromShoppingListRequest {
    private final int[] article_id;
    private final int shopping_list_id;

    public RemoveItemsFromShoppingListRequest(int shopping_list_id, int[] article_id) {
        Intrinsics.checkNotNullParameter(article_id, "article_id");
        this.shopping_list_id = shopping_list_id;
        this.article_id = article_id;
    }
}
