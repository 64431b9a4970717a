package ui.home.feed

import androidx.recyclerview.widget.DiffUtil

/** Rows are the same row when they are of one kind; their contents when equal. */
class FeedDiffCallback : DiffUtil.ItemCallback<FeedItemModel>() {
    override fun areItemsTheSame(oldItem: FeedItemModel, newItem: FeedItemModel): Boolean = when {
        oldItem is FeedItemModel.FeedCategory && newItem is FeedItemModel.FeedCategory ->
            oldItem.itemsHolder.category_id == newItem.itemsHolder.category_id && oldItem.itemsHolder.name == newItem.itemsHolder.name
        oldItem is FeedItemModel.FeedBrand && newItem is FeedItemModel.FeedBrand ->
            oldItem.itemsHolder.name == newItem.itemsHolder.name
        else -> oldItem::class == newItem::class
    }

    override fun areContentsTheSame(oldItem: FeedItemModel, newItem: FeedItemModel): Boolean = oldItem == newItem
}
