/*
 * Shows Subcategory items as rows labelled with their description and marks the row whose category
 * code equals selectedCode with a check image and the selected label color. A row click is routed
 * from the view holder to the listener with the clicked subcategory and whether its code is the
 * selected one. The adapter keeps one fixed selection; any change is left to the listener.
 */
package app.catalog.options;

import app.ui.binding.ImageTextItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.co.talderia.cosmetics.models.categories.Subcategory;

import kotlin.jvm.internal.Intrinsics;
import me.co.talderia.cosmetics.R;

public final class SubcategoryAdapter extends RecyclerView.Adapter {
    private final List items;
    /**
     * May be null, which matches only a subcategory whose code is also null, since
     * Intrinsics.areEqual compares nulls as equal.
     */
    private final String selectedCode;
    private final OnSubcategorySelectedListener listener;

    public interface OnSubcategorySelectedListener {
        void onSubcategorySelected(Subcategory subcategory, boolean selected);
    }

    public final class SubcategoryViewHolder extends RecyclerView.ViewHolder {
        private final ImageTextItemBinding binding;

        public SubcategoryViewHolder(ImageTextItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            final SubcategoryViewHolder viewHolder = this;
            this.binding.getRoot().setOnClickListener(v -> onItemClick(SubcategoryAdapter.this, viewHolder, v));
        }

        private static final void onItemClick(SubcategoryAdapter adapter, SubcategoryViewHolder holder, View view) {
            // Rows with no adapter position, for instance mid-removal, are skipped so items.get
            // never receives -1.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Subcategory current = (Subcategory) adapter.items.get(position);
            OnSubcategorySelectedListener onSubcategorySelectedListener = adapter.listener;
            // The selected flag uses the code, not the description, so two rows sharing a
            // description are still told apart.
            onSubcategorySelectedListener.onSubcategorySelected(current, Intrinsics.areEqual(adapter.selectedCode, current.getCategoryCode()));
        }

        public final void bind(Subcategory current) {
            Intrinsics.checkNotNullParameter(current, "current");
            View view = this.binding.imageView;
            Intrinsics.checkNotNullExpressionValue(view, "check");
            // Unselected rows collapse the check image.
            // The same code comparison drives the color below.
            view.setVisibility(Intrinsics.areEqual(SubcategoryAdapter.this.selectedCode, current.getCategoryCode()) ? View.VISIBLE : View.GONE);
            // The label shows the description, while selection is decided by the code.
            this.binding.labelText.setText(current.getCategoryDescription());
            this.binding.labelText.setTextColor(ContextCompat.getColor(this.binding.getRoot().getContext(), Intrinsics.areEqual(SubcategoryAdapter.this.selectedCode, current.getCategoryCode()) ? R.color.label_selected : R.color.label_normal));
        }
    }

    public SubcategoryAdapter(List items, String selectedCode, OnSubcategorySelectedListener listener) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = items;
        this.selectedCode = selectedCode;
        this.listener = listener;
    }

    @Override
    public SubcategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ImageTextItemBinding binding = ImageTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new SubcategoryViewHolder(binding);
    }

    public void bind(SubcategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Hands the subcategory at position to the holder; position must lie within getItemCount.
        holder.bind((Subcategory) this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds since onCreateViewHolder only creates SubcategoryViewHolder.
        bind((SubcategoryViewHolder) viewHolder, i);
    }
}
