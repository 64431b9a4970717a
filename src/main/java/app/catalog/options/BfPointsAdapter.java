/*
 * Lists BfPoints options as rows with a formatted points label and a check image. The selected
 * option is the one whose point count, turned into a string, equals selectedValue. A row click
 * goes through the holder to the listener with the clicked option and whether it is that selected
 * one; the adapter leaves the selection as it is.
 */
package app.catalog.options;

import app.ui.binding.ImageTextItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.co.talderia.cosmetics.models.BfPoints;

import kotlin.jvm.internal.Intrinsics;
import me.co.talderia.cosmetics.R;

public final class BfPointsAdapter extends RecyclerView.Adapter {
    private final List items;
    /**
     * Kept as text, so it is compared with String.valueOf of each count: "50" matches 50, while
     * "050" or "50.0" match nothing.
     */
    private String selectedValue;
    private final OnBfPointsSelectedListener listener;

    public interface OnBfPointsSelectedListener {
        void onBfPointsSelected(BfPoints bfPoints, boolean selected);
    }

    public final class BfPointsViewHolder extends RecyclerView.ViewHolder {
        private final ImageTextItemBinding binding;

        public BfPointsViewHolder(ImageTextItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            final BfPointsViewHolder viewHolder = this;
            this.binding.getRoot().setOnClickListener(v -> onItemClick(BfPointsAdapter.this, viewHolder, v));
        }

        private static final void onItemClick(BfPointsAdapter adapter, BfPointsViewHolder holder, View view) {
            // Clicks on rows without an adapter position, such as those just removed, are ignored
            // so items.get never receives -1.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            BfPoints current = (BfPoints) adapter.items.get(position);
            OnBfPointsSelectedListener onBfPointsSelectedListener = adapter.listener;
            onBfPointsSelectedListener.onBfPointsSelected(current, Intrinsics.areEqual(adapter.selectedValue, String.valueOf(current.getNum_of_points())));
        }

        public final void bind(BfPoints current) {
            Intrinsics.checkNotNullParameter(current, "current");
            // Computed once here and reused for both the check image and the label color.
            boolean selected = Intrinsics.areEqual(BfPointsAdapter.this.selectedValue, String.valueOf(current.getNum_of_points()));
            View view = this.binding.imageView;
            Intrinsics.checkNotNullExpressionValue(view, "check");
            // Unselected rows collapse the check image.
            view.setVisibility(selected ? View.VISIBLE : View.GONE);
            // The count is passed as the single format argument of the bf_points_option string
            // resource.
            this.binding.labelText.setText(this.binding.getRoot().getContext().getString(R.string.bf_points_option, new Object[]{Integer.valueOf(current.getNum_of_points())}));
            this.binding.labelText.setTextColor(ContextCompat.getColor(this.binding.getRoot().getContext(), selected ? R.color.label_selected : R.color.label_normal));
        }
    }

    public BfPointsAdapter(List items, String selectedValue, OnBfPointsSelectedListener listener) {
        Intrinsics.checkNotNullParameter(items, "items");

        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = items;
        this.selectedValue = selectedValue;
        this.listener = listener;
    }

    @Override
    public BfPointsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false so RecyclerView can attach the row itself.
        ImageTextItemBinding binding = ImageTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new BfPointsViewHolder(binding);
    }

    public void bind(BfPointsViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Binds the option at this position; position must be below getItemCount.
        holder.bind((BfPoints) this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds since onCreateViewHolder only returns BfPointsViewHolder.
        bind((BfPointsViewHolder) viewHolder, i);
    }
}
