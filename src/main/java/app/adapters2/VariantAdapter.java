/*
 * Lists product variants as two-line rows, with the name above the value, and reports the tapped
 * Variant to a VariantListener. Each holder sets its click listener once. The listener calls the
 * static onItemClicked helper, which reads the variant from the list at the current position
 * rather than keeping the bound object.
 */
package app.adapters2;

import app.ui.binding.TwoTextRowBinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.item.Variant;

public final class VariantAdapter extends RecyclerView.Adapter<VariantAdapter.VariantViewHolder> {

    /**
     * Every element must be a Variant; both onBindViewHolder and the click path cast items from
     * this list.
     */
    private final List items;
    private final VariantListener listener;

    public interface VariantListener {
        void onVariantSelected(Variant variant);
    }

    public VariantAdapter(List items, VariantListener listener) {
        this.items = items;
        this.listener = listener;
    }

    private static final void onItemClicked(VariantAdapter adapter, VariantViewHolder holder, View view) {
        // The variant is read from items at click time with holder.getBindingAdapterPosition(), so the list's state at
        // that moment decides which one is reported.
        int position = holder.getBindingAdapterPosition();
        // A holder without a position, such as one being removed, reports nothing.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.listener.onVariantSelected((Variant) adapter.items.get(position));
    }

    @Override
    public void onBindViewHolder(VariantViewHolder holder, int i) {
        holder.bind((Variant) this.items.get(i));
    }

    @Override
    public VariantViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        TwoTextRowBinding2 binding = TwoTextRowBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VariantViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class VariantViewHolder extends RecyclerView.ViewHolder {
        private final TwoTextRowBinding2 binding;

        public VariantViewHolder(TwoTextRowBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(view -> {
                VariantAdapter.onItemClicked(VariantAdapter.this, this, view);
            });
        }

        /**
         * The header gets the selected name and the sub line gets the selected value, so a rebind
         * fully replaces both texts.
         */
        public final void bind(Variant variant) {
            Intrinsics.checkNotNullParameter(variant, "variant");
            this.binding.headerTxt.setText(variant.getSelectedName());
            this.binding.subTxt.setText(variant.getSelectedValue());
        }
    }
}
