/*
 * Shows each ItemTag's description as a text row and passes taps to an ItemTagListener with both
 * the tag and its position. Each holder registers one click listener in its constructor. That
 * listener routes through the static onItemClicked helper, which looks the tag up in the list at
 * click time.
 */
package app.adapters2;

import app.ui.binding.TextViewBinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.item.ItemTag;

public final class ItemTagAdapter extends RecyclerView.Adapter<ItemTagAdapter.ItemTagViewHolder> {

    private final List items;
    private final ItemTagListener listener;

    public interface ItemTagListener {
        void onItemTagClicked(ItemTag itemTag, int index);
    }

    public ItemTagAdapter(List items, ItemTagListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * The view argument is not used. The item comes from the holder's current binding position,
     * and a holder at NO_POSITION produces no callback.
     */
    private static final void onItemClicked(ItemTagAdapter adapter, ItemTagViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The index passed is the adapter position: a tap on the third row sends items.get(2) and
        // 2.
        adapter.listener.onItemTagClicked((ItemTag) adapter.items.get(position), position);
    }

    @Override
    public void onBindViewHolder(ItemTagViewHolder holder, int i) {
        holder.bind((ItemTag) this.items.get(i));
    }

    @Override
    public ItemTagViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        TextViewBinding2 binding = TextViewBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemTagViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class ItemTagViewHolder extends RecyclerView.ViewHolder {
        private final TextViewBinding2 binding;

        public ItemTagViewHolder(TextViewBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(view -> {
                ItemTagAdapter.onItemClicked(ItemTagAdapter.this, this, view);
            });
        }

        /**
         * Only the description text changes per item. The click listener set in the constructor is
         * reused across rebinds.
         */
        public final void bind(ItemTag itemTag) {
            Intrinsics.checkNotNullParameter(itemTag, "itemTag");
            this.binding.fullTextView.setText(itemTag.getTagDescription());
        }
    }
}
