/*
 * Shows Item cards in a RecyclerView through a ListAdapter, which compares submitted lists using
 * DiffCallbacks.ItemDiffCallback. Each card shows the item's full name, an image loaded with
 * Glide, prices written by Item.showPrices, and a favourite badge icon. Taps on the card and on
 * the badge look up the holder's current position and pass the matching Item to the
 * ItemClickListener given at construction.
 */
package app.adapters;

import app.ui.binding.CardItemBinding3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import diff.DiffCallbacks;
import me.co.talderia.cosmetics.models.item.Item;
import me.co.talderia.cosmetics.R;

/**
 * The ListAdapter is used without type arguments, so getItem returns Object and every caller casts
 * to Item.
 */
public final class ItemAdapter extends ListAdapter {
    private final ItemClickListener listener;

    /**
     * onItemClick receives taps on the whole card, and onFavoriteClick receives taps on the badge.
     */
    public interface ItemClickListener {
        void onItemClick(Item item);
        void onFavoriteClick(Item item);
    }

    public ItemAdapter(ItemClickListener itemClickListener) {
        super(new DiffCallbacks.ItemDiffCallback());
        this.listener = itemClickListener;
    }


    public void bindItem(ItemViewHolder itemVH, int position) {
        Object item = getItem(position);
        itemVH.bind((Item) item);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CardItemBinding3 inflate = CardItemBinding3.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ItemViewHolder(inflate);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final CardItemBinding3 binding;

        public ItemViewHolder(CardItemBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Click listeners are attached once per holder rather than on each bind. They read the
            // position at click time, so they keep working after the holder is recycled for
            // another item.
            binding.getRoot().setOnClickListener((view) -> {
                handleItemClick(ItemAdapter.this, this, view);
            });
            binding.topBadge.setOnClickListener((view) -> {
                handleFavoriteClick(ItemAdapter.this, this, view);
            });
        }

        public final void bind(Item item) {
            CardItemBinding3 v = this.binding;
            v.title.setText(item.getFullName());
            Glide.with(v.getRoot().getContext()).load(item.getUrl()).into(v.contentImage);

            Context context = v.getRoot().getContext();

            AppCompatTextView priceText = v.text1;

            AppCompatTextView oldPriceText = v.text2;

            // The context is passed along with both text views, and the price text is left to
            // Item.showPrices.
            item.showPrices(context, priceText, oldPriceText);
            // Icon reflects whether the item is in any favourite list
            v.topBadge.setImageResource(item.getFavorite_lists_count() > 0 ? R.drawable.ic_favorite_filled : R.drawable.ic_favorite_outlined);
        }
    }

    private static final void handleItemClick(ItemAdapter adapter, ItemViewHolder holder, View view) {
        ItemClickListener listener = adapter.listener;
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION means the holder no longer maps to an adapter item, so the tap is ignored
        // instead of indexing the list.
        if (position == RecyclerView.NO_POSITION) return;
        Item item = (Item) adapter.getItem(position);
        listener.onItemClick(item);
    }

    private static final void handleFavoriteClick(ItemAdapter adapter, ItemViewHolder holder, View view) {
        ItemClickListener listener = adapter.listener;
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        // Uses the same position guard as handleItemClick, but the item is reported to
        // onFavoriteClick.
        Item item = (Item) adapter.getItem(position);
        listener.onFavoriteClick(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }
}
