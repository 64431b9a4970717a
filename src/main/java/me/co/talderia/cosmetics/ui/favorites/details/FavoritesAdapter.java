/*
 * Lists favorite Item objects with their name, image and prices, and reports two kinds of tap by
 * database id. A tap on the content area asks to add the item to the cart, and a tap on the label
 * asks to remove it. As a ListAdapter, it holds no list field of its own: rows come from the list
 * most recently submitted to the superclass. ItemDiffCallback decides which rows changed, so only
 * those rows rebind.
 */
package me.co.talderia.cosmetics.ui.favorites.details;

import app.ui.binding.CheckableItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.item.Item;

public final class FavoritesAdapter extends ListAdapter {

    public interface OnFavoriteClickListener {
        void onAddToCartClick(int dbId);
        void onRemoveClick(int dbId);
    }

    /**
     * The listener receives getDb_id() values, not the getId() values that the diff callback uses
     * for row identity.
     */
    private final OnFavoriteClickListener listener;

    public FavoritesAdapter(OnFavoriteClickListener listener) {
        super(new ItemDiffCallback());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
    /**
     * This gives callers a typed Item for a position, for example for swipe handling by index. It
     * throws if the stored element is null.
     */
    public final Item itemAt(int position) {
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        return (Item) item;
    }
    /**
     * This fetches the current element for the position and hands it to the holder. A null element
     * fails the not-null check.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Item item = (Item) getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind(item);
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int _viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CheckableItemBinding binding = CheckableItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ItemViewHolder(binding);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FavoritesAdapter.ItemViewHolder) holder, position);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final CheckableItemBinding binding;

        public ItemViewHolder(CheckableItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            final ItemViewHolder holder = this;

            // Both handlers read the holder's position when the tap happens, so a reused holder
            // reports the row it currently shows. Taps made while the holder has no position are
            // dropped.
            binding.contentLayout.setOnClickListener(view -> {
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) listener.onAddToCartClick(((Item) getItem(pos)).getDb_id());
            });
            // The label is a separate click target from the content area. Tapping it removes the
            // item instead of adding it to the cart.
            binding.labelText.setOnClickListener(view -> {
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) listener.onRemoveClick(((Item) getItem(pos)).getDb_id());
            });
        }

        public final void bind(Item current) {
            Intrinsics.checkNotNullParameter(current, "current");

            binding.primaryText.setText(current.getFullName());

            Glide
                    .with(binding.getRoot().getContext())
                    .load(current.getUrl())
                    .into(binding.leadingIcon);

            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Item.showPrices fills the two price views itself, using the view's context.
            current.showPrices(context, binding.tertiaryText, binding.secondaryText);
        }
    }

    /**
     * Two items count as the same row when getId() matches. A row rebinds only when the null-safe
     * equals reports that its contents changed.
     */
    public static final class ItemDiffCallback extends DiffUtil.ItemCallback<Item> {

        public boolean areItemsTheSame(Item oldItem, Item newItem) {
            return oldItem.getId() == newItem.getId();
        }

        public boolean areContentsTheSame(Item oldItem, Item newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
