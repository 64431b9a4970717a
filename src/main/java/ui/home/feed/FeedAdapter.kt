/*
 * Shows a home feed as a RecyclerView of sections: a category list, brand slider, giveaway card or
 * popular-categories grid per row. ListAdapter diffs submitted lists with FeedDiffCallback;
 * getItemViewType and onCreateViewHolder map each model's viewType number to a holder, and
 * onBindViewHolder casts the row's model to the matching FeedItemModel subtype. Each bind gives
 * the holder a new listener forwarding user actions to the one FeedListener passed to the
 * constructor. Brand page positions and category Parcelable states live in adapter-owned maps,
 * written from holder callbacks and read back on the next bind.
 */
package ui.home.feed

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GridBinding
import app.ui.binding.ListWithFooterBinding
import app.ui.binding.ShapeableCardBinding
import app.ui.binding.SliderCardBinding
import me.co.talderia.cosmetics.models.ItemsHolder
import me.co.talderia.cosmetics.models.item.Item
import me.co.talderia.cosmetics.models.responses.PopularCategory
import brands.BrandViewHolder
import ui.home.feed.category.CategoryViewHolder
import ui.home.feed.giveaway.GiveawayViewHolder
import ui.home.feed.popular.PopularCategoriesViewHolder

class FeedAdapter(
    val listener: FeedListener
) : ListAdapter<FeedItemModel, RecyclerView.ViewHolder>(FeedDiffCallback()) {

    /**
     * Page position per brand id: onPageChanged writes it and the same map goes to every
     * BrandViewHolder.bind, so the value lives in the adapter, not in a recycled holder.
     */
    private val brandPositions = mutableMapOf<Int, Int>()
    /**
     * Parcelable state per category_id, stored through onStateChanged and looked up on bind; a
     * category never reported yields null.
     */
    private val categoryStates = mutableMapOf<String, Parcelable?>()

    /**
     * A null item maps to type 0, which onCreateViewHolder rejects with IllegalArgumentException.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) != null) getItem(position).viewType() else 0

    /**
     * Each cast relies on viewType having picked the holder; a model whose viewType points to
     * another holder type fails with ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> {
                val itemsHolder = (getItem(position) as FeedItemModel.FeedCategory).itemsHolder
                // A new listener is built on every bind; it forwards to listener except
                // onStateChanged, which stores state under the id the holder reports.
                holder.bind(itemsHolder, categoryStates[itemsHolder.category_id], object : CategoryViewHolder.CategoryListener {
                    override fun onFavoriteClicked(item: Item) {
                        listener.onFavoriteClicked(item)
                    }

                    override fun onStateChanged(id: String, parcelable: Parcelable?) {
                        categoryStates[id] = parcelable
                    }

                    override fun onItemClicked(item: Item) {
                        listener.onItemClicked(item)
                    }

                    override fun onItemsHolderClicked(itemsHolder: ItemsHolder) {
                        listener.onItemsHolderClicked(itemsHolder)
                    }
                })
            }
            is BrandViewHolder -> {
                val brand = (getItem(position) as FeedItemModel.FeedBrand).itemsHolder
                // onPageChanged updates brandPositions; the other callbacks forward under other
                // names, e.g. onImageSelected becomes onBrandImageClicked with the same
                // itemsHolder and position.
                holder.bind(brand, brandPositions, object : BrandViewHolder.BrandListener {
                    override fun onFavoriteClick(item: Item) {
                    listener.onFavoriteClicked(item)
                    }

                    override fun onItemInCartClick() {
                        listener.onItemInCartClicked()
                    }

                    override fun onPageChanged(id: Int, position: Int) {
                        brandPositions[id] = position
                    }

                    override fun onAddToCartClick(item: Item) {
                        listener.onAddToCartClicked(item)
                    }

                    override fun onImageSelected(itemsHolder: ItemsHolder, position: Int) {
                        listener.onBrandImageClicked(itemsHolder, position)
                    }
                })
            }
            is GiveawayViewHolder -> {
                val giveawayItem = (getItem(position) as FeedItemModel.FeedGiveway).itemsHolder
                // Only link clicks are forwarded from the giveaway card.
                holder.bind(giveawayItem, object : GiveawayViewHolder.GiveawayListener {
                    override fun onLinkClicked(link: String) {
                        listener.onGiveawayLinkClicked(link)
                    }
                })
            }
            is PopularCategoriesViewHolder -> {
                val popularCategoriesItem = (getItem(position) as FeedItemModel.FeedPopularCategories).categories
                holder.bind(popularCategoriesItem, object : PopularCategoriesViewHolder.PopularCategoriesListener {
                    override fun onCategoryClicked(category: PopularCategory) {
                        listener.onCategoryClicked(category)
                    }

                    override fun onMoreClicked() {
                        listener.onPopularCategoriesMore()
                    }
                })
            }
        }
    }

    /**
     * Numbers must match each model's viewType(): 3 category list, 4 brand slider, 6 giveaway
     * card, 7 popular-categories grid; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            3 -> {
                // Inflated against parent for layout params but not attached, since RecyclerView
                // attaches holder views itself.
                val binding = ListWithFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CategoryViewHolder(binding)
            }
            4 -> {
                val binding = SliderCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BrandViewHolder(binding)
            }
            6 -> {
                val binding = ShapeableCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GiveawayViewHolder(binding)
            }
            7 -> {
                val binding = GridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PopularCategoriesViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Not supported item")
        }

    /** Shows the feed sections the view model sorted, one row each. */
    fun submitItems(items: List<CartItemState>) = submitList(items.map { FeedItemModel.of(it) })

    /**
     * Receives every user action from the feed rows; onBrandImageClicked gets the brand's
     * ItemsHolder and the position the slider reported.
     */
    interface FeedListener {
        fun onFavoriteClicked(item: Item)
        fun onItemClicked(item: Item)
        fun onItemInCartClicked()
        fun onGiveawayLinkClicked(link: String)
        fun onCategoryClicked(category: PopularCategory)
        fun onBrandImageClicked(itemsHolder: ItemsHolder, position: Int)
        fun onAddToCartClicked(item: Item)
        fun onItemsHolderClicked(itemsHolder: ItemsHolder)
        fun onPopularCategoriesMore()
    }

}
