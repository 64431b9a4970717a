package app.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemCardBinding2
import com.bumptech.glide.Glide
import me.co.talderia.cosmetics.models.FavoritesList

/**
 * Grid of the user's shopping lists as image cards; a tap reports the tapped list, the "new list"
 * entry (id 0) included.
 */
class FavoritesListDetailsViewModel(private val listener: ItemAdapter) :
    ListAdapter<FavoritesList, FavoritesListDetailsViewModel.ListViewHolder>(ListDiffCallback()) {

    interface ItemAdapter {
        fun onFavoriteSelected(favoritesList: FavoritesList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ListViewHolder(ItemCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ListViewHolder(private val binding: ItemCardBinding2) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The list is read at click time, so a reused holder reports the list it shows now.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onFavoriteSelected(getItem(position))
            }
        }

        fun bind(list: FavoritesList) {
            binding.caption.text = list.name
            Glide.with(binding.root.context).load(list.image).into(binding.image)
        }
    }

    private class ListDiffCallback : DiffUtil.ItemCallback<FavoritesList>() {
        override fun areItemsTheSame(oldItem: FavoritesList, newItem: FavoritesList) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: FavoritesList, newItem: FavoritesList) = oldItem == newItem
    }
}
