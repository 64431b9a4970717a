package ui.home.feed.category

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ItemAdapter
import app.ui.binding.ListWithFooterBinding
import me.co.talderia.cosmetics.models.ItemsHolder
import me.co.talderia.cosmetics.models.item.Item

/** A feed row of one category's products, scrolled sideways, with the category's name as title. */
class CategoryViewHolder(private val binding: ListWithFooterBinding) : RecyclerView.ViewHolder(binding.root) {

    interface CategoryListener {
        fun onFavoriteClicked(item: Item)
        fun onStateChanged(id: String, parcelable: Parcelable?)
        fun onItemClicked(item: Item)
        fun onItemsHolderClicked(itemsHolder: ItemsHolder)
    }

    fun bind(itemsHolder: ItemsHolder, state: Parcelable?, listener: CategoryListener) {
        binding.title.text = itemsHolder.name
        binding.subtitle.setOnClickListener { listener.onItemsHolderClicked(itemsHolder) }
        val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = ItemAdapter(object : ItemAdapter.ItemClickListener {
            override fun onItemClick(item: Item) = listener.onItemClicked(item)
            override fun onFavoriteClick(item: Item) = listener.onFavoriteClicked(item)
        }).also { it.submitList(itemsHolder.articles) }
        layoutManager.onRestoreInstanceState(state)
        binding.list.clearOnScrollListeners()
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                listener.onStateChanged(itemsHolder.category_id, layoutManager.onSaveInstanceState())
            }
        })
    }
}
