/*
 * Binds a list of cart fees to two-text rows, with the label in the first text and the amount,
 * formatted by PriceFormatter, in the second. The class is final, so unlike the discount adapter
 * it has no subclasses.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.TextPairRowBinding;
import app.ui.util.PriceFormatter;
import me.co.talderia.cosmetics.models.cart.AdditionalFees;

/**
 * One row per additional fee of a cart: its label and amount.
 */
public final class AdditionalFeesAdapter extends RecyclerView.Adapter<AdditionalFeesAdapter.ViewHolder> {
    /**
     * The caller's list is kept as passed, with no copy. Changes to it appear only after the
     * caller notifies the adapter.
     */
    private final List<AdditionalFees> items;

    public AdditionalFeesAdapter(List<AdditionalFees> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches each row to the parent itself.
        return new ViewHolder(TextPairRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AdditionalFees item = items.get(position);
        holder.binding.first.setText(item.getLabel());
        holder.binding.second.setText(PriceFormatter.format(item.getAmount()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the binding so each bind sets the two texts directly.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextPairRowBinding binding;

        ViewHolder(TextPairRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
