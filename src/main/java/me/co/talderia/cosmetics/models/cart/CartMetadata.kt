/*
 * Holds whether a cart exists and its article count.
 */
package me.co.talderia.cosmetics.models.cart

data class CartMetadata(
    val exist: Boolean,
    val articles_count: Int
)
