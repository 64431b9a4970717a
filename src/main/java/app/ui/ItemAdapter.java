/*
 * Shows a list of Item objects in a RecyclerView, one checkable row per item with its name, prices
 * and image. ListAdapter with ItemDiffCallback works out row changes when a new list is submitted.
 * onCreateViewHolder inflates a row, and onBindViewHolder hands the item at that position to
 * ItemViewHolder.bind. The holder's click handlers look the item up again at click time and pass
 * it to the ItemClickListener.
 */
package app.ui;

import app.ui.binding.CheckableItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.item.Item;

/**
 * This is a raw ListAdapter, so getItem returns Object, and the casts to Item below rely on only
 * Item lists being submitted.
 */
public final class ItemAdapter extends ListAdapter {
    private final ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(Item item);
        void onAddToCartClick(Item item);
    }

    public ItemAdapter(ItemClickListener listener) {
        super(new ItemDiffCallback());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Throws if the position holds null; otherwise the holder fills its views from the item.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Item obj = (Item) getItem(position);
        Intrinsics.checkNotNull(obj);
        holder.bind(obj);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the row itself.
        CheckableItemBinding alt = CheckableItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(alt, "inflate(...)");
        return new ItemViewHolder(alt);
    }

    public static final class ItemDiffCallback extends DiffUtil.ItemCallback {
        public boolean isItemSame(Item oldItem, Item newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows count as the same item when the ids match, decided by getId alone. For such
            // rows, contents are then compared through equals to decide whether the row is
            // rebound.
            return oldItem.getId() == newItem.getId();
        }

        public boolean isContentSame(Item oldItem, Item newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isContentSame((Item) oldItem, (Item) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isItemSame((Item) oldItem, (Item) newItem);
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final CheckableItemBinding binding;

        public ItemViewHolder(CheckableItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // A tap on the whole row reports onItemClick, and a tap on the label reports
            // onAddToCartClick. The index is read from the holder at click time, not captured when
            // the row was bound.
            binding
                    .getRoot().setOnClickListener(view ->
                    handleItemClick(ItemAdapter.this, ItemViewHolder.this, view));
                binding
                        .labelText.setOnClickListener(view ->
                                handleAddToCartClick(ItemAdapter.this, ItemViewHolder.this, view));
            // The shared row's label reads "Delete" (the list screen removes); here it adds to the cart.
            binding.labelText.setText(me.co.talderia.cosmetics.R.string.add_to_cart);
        }

        private static final void handleItemClick(ItemAdapter adapter, ItemViewHolder holder, View view) {
            int position = holder.getBindingAdapterPosition();
            // NO_POSITION (-1) appears when the row was removed, or the list changed and has not
            // been laid out yet; the tap is dropped then.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ItemAdapter.getListener(adapter).onItemClick(ItemAdapter.getItem(adapter, position));
        }

        private static final void handleAddToCartClick(ItemAdapter adapter, ItemViewHolder holder, View view) {
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ItemAdapter.getListener(adapter).onAddToCartClick(ItemAdapter.getItem(adapter, position));
        }

        public final void bind(Item item) {
            Intrinsics.checkNotNullParameter(item, "item");
            CheckableItemBinding ui = binding;
            View shadow = ui.selectCheckBox;

            // The checkbox of the shared row layout is hidden, so rows here show no selection
            // control.
            shadow.setVisibility(View.GONE);
            ui.primaryText.setText(item.getFullName());
            Context ctx = ui.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
            AppCompatTextView price = ui.tertiaryText;
            Intrinsics.checkNotNullExpressionValue(price, "price");
            AppCompatTextView oldPrice = ui.secondaryText;
            Intrinsics.checkNotNullExpressionValue(oldPrice, "oldPrice");
            // Item.showPrices fills the price view and the old-price view from the item, using the
            // row's context.
            item.showPrices(ctx, price, oldPrice);
            // Glide ties the load to the row's context and replaces any earlier request on
            // leadingIcon, so a recycled row shows the new item's image.
            Glide.with(ui.getRoot().getContext())
                    .load(item.getUrl())
                    .into(ui.leadingIcon);
        }
    }

    /**
     * These static accessors let the holder's click handlers reach the adapter's items and
     * listener.
     */
    public static final Item getItem(ItemAdapter adapter, int index) {
        return (Item) adapter.getItem(index);
    }

    public static final ItemClickListener getListener(ItemAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only makes ItemViewHolder instances,
        // so the cast holds.
        ItemViewHolder p = (ItemViewHolder) holder;

        bindItem(p, position);
    }
}
