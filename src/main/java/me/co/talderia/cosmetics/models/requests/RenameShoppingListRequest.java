/*
 * Pairs a shopping list id with its new, non-null name; neither field has a getter.
 */
package me.co.talderia.cosmetics.models.requests;

import kotlin.jvm.internal.Intrinsics;

public final class RenameShoppingListRequest {
    private final String name;
    private final int shopping_list_id;

    public RenameShoppingListRequest(int shopping_list_id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.shopping_list_id = shopping_list_id;
        this.name = name;
    }
}
