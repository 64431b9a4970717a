/*
 * Shows main categories as RecyclerView rows, each with a label, a Glide-loaded image and a
 * selected or unselected look. Rows are inflated in onCreateViewHolder and filled through
 * onBindViewHolder, bindCategory and the holder's bind. A tap looks up the item at the holder's
 * current adapter position and passes it to the listener with the inverse of its selected flag.
 * The adapter never changes that flag itself, so a row only restyles when it is bound again after
 * the item changes.
 */
package adapters;

import app.ui.binding.SquareItemBinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.models.categories.MainCategory;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference as passed in, not copied. Elements are cast to MainCategory on read, so
     * the list must hold only that type.
     */
    private final List items;
    private final OnCategoryClickListener listener;

    public interface OnCategoryClickListener {
        void onCategoryClick(MainCategory category, boolean isSelected);
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final SquareItemBinding binding;

        public CategoryViewHolder(final SquareItemBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            binding.getRootView().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    CategoryAdapter.CategoryViewHolder.handleClick(CategoryAdapter.this, CategoryAdapter.CategoryViewHolder.this, view);
                }
            });
        }

        /**
         * Reads the binding adapter position at click time, not at bind time, so a row that has
         * moved still reports its current item. NO_POSITION means the holder is not bound to an
         * item, and the click is dropped.
         */
        private static final void handleClick(CategoryAdapter adapter, CategoryViewHolder holder, View view) {
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            MainCategory item = (MainCategory) adapter.items.get(position);
            // Passes the requested new state rather than the current one: a category that is
            // already selected yields false.
            adapter.listener.onCategoryClick(item, !item.getSelected());
        }

        public final void bind(MainCategory category) {
            SquareItemBinding itemBinding = this.binding;
            itemBinding.labelText.setText(category.getMainCategoryDescription());
            Glide.with(itemBinding.getRootView().getContext()).load(category.getCategoryImageUrl()).into(itemBinding.imageView);
            // Label text and image tint share one color for every row, whether or not it is
            // selected.
            int clrMenu = ContextCompat.getColor(itemBinding.getRootView().getContext(), R.color.purple_200);
            itemBinding.labelText.setTextColor(clrMenu);
            ImageViewCompat.setImageTintList(itemBinding.imageView, ColorStateList.valueOf(clrMenu));
            // Both branches set the divider and the background, because a recycled holder keeps
            // whatever the previous item left.
            if (category.getSelected()) {
                itemBinding.dividerTop.setVisibility(View.VISIBLE);
                itemBinding.getRootView().setBackgroundColor(ContextCompat.getColor(itemBinding.getRootView().getContext(), R.color.divider_lighter));
                return;
            }
            itemBinding.dividerTop.setVisibility(View.GONE);
            itemBinding.getRootView().setBackgroundColor(Color.WHITE);
        }
    }

    public CategoryAdapter(List items, OnCategoryClickListener listener) {
        super();
        this.items = items;
        this.listener = listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SquareItemBinding inflate = SquareItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(inflate);
    }

    /**
     * Casts the element at position; an index outside the list makes List.get throw.
     */
    public void bindCategory(CategoryViewHolder holder, int position) {
        holder.bind((MainCategory) this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCategory((CategoryViewHolder) holder, position);
    }
}
