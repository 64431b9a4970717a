/*
 * Holds one page of items with its page number, total count and delivery address.
 */
package me.co.talderia.cosmetics.models.item

import me.co.talderia.cosmetics.models.cart.CartAddress

data class ItemsResponse(
    val current_page:Int,
    val total:Int,
    val delivery: CartAddress,
    val data: MutableList<Item>
)
