package ui.home.feed

import me.co.talderia.cosmetics.models.Giveaway
import me.co.talderia.cosmetics.models.ItemsHolder
import me.co.talderia.cosmetics.models.responses.PopularCategory

/** A row of the home feed; viewType() picks the row's holder in FeedAdapter. */
sealed class FeedItemModel {
    abstract fun viewType(): Int

    data class FeedCategory(val itemsHolder: ItemsHolder) : FeedItemModel() {
        override fun viewType() = 3
    }

    data class FeedBrand(val itemsHolder: ItemsHolder) : FeedItemModel() {
        override fun viewType() = 4
    }

    data class FeedGiveway(val itemsHolder: Giveaway) : FeedItemModel() {
        override fun viewType() = 6
    }

    data class FeedPopularCategories(val categories: List<PopularCategory>) : FeedItemModel() {
        override fun viewType() = 7
    }

    companion object {
        /** The feed row for each section the view model sorted (see CartItemState). */
        fun of(state: CartItemState): FeedItemModel = when (state) {
            is CartItemState.CartItemLoaded -> FeedCategory(state.holder)
            is CartItemState.CartItemLoading -> FeedBrand(state.holder)
            is CartItemState.CartItemEmpty -> FeedGiveway(state.giveaway)
            is CartItemState.CartItemError -> FeedPopularCategories(state.holder.categories.orEmpty())
        }
    }
}
