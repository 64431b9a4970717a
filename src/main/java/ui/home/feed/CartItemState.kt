package ui.home.feed

import me.co.talderia.cosmetics.models.Giveaway
import me.co.talderia.cosmetics.models.ItemsHolder

/**
 * One section of an item feed (home, empty cart): category rows are Loaded, brand rows Loading,
 * the giveaway Empty and popular categories Error, as HomeViewModel.applyHome sorts them.
 */
sealed class CartItemState {
    data class CartItemLoaded(val holder: ItemsHolder) : CartItemState()
    data class CartItemLoading(val holder: ItemsHolder) : CartItemState()
    data class CartItemEmpty(val giveaway: Giveaway) : CartItemState()
    data class CartItemError(val holder: ItemsHolder) : CartItemState()
}
