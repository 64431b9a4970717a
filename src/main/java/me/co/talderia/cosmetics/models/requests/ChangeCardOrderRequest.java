/*
 * Wraps an array of card strings; the same array reference is stored and returned, so outside
 * edits to it show through.
 */
package me.co.talderia.cosmetics.models.requests;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeCardOrderRequest {
    private final String[] cards;

    public ChangeCardOrderRequest(String[] cards) {
        Intrinsics.checkNotNullParameter(cards, "cards");
        this.cards = cards;
    }

    public final String[] getCards() {
        return this.cards;
    }
}
