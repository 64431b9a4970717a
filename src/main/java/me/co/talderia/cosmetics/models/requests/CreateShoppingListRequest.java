/*
 * Carries the non-null name for a new shopping list; it has no getters.
 */
package me.co.talderia.cosmetics.models.requests;

import kotlin.jvm.internal.Intrinsics;

public final class CreateShoppingListRequest {
    private final String name;

    public CreateShoppingListRequest(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }
}
