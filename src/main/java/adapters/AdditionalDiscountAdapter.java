/*
 * Binds a list of cart discounts to two-text rows, with the title in the first text and the
 * formatted amount in the second. RebateDiscountAdapter reuses this binding unchanged for rebates.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.TextPairRowBinding;
import app.ui.util.PriceFormatter;
import me.co.talderia.cosmetics.models.cart.AdditionalDiscount;

/**
 * One row per additional discount (type "A") of a cart: its title and amount.
 */
public class AdditionalDiscountAdapter extends RecyclerView.Adapter<AdditionalDiscountAdapter.ViewHolder> {
    /**
     * The caller's list is kept as passed, with no copy. Later changes to it show only once the
     * caller notifies the adapter.
     */
    private final List<AdditionalDiscount> items;

    public AdditionalDiscountAdapter(List<AdditionalDiscount> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToParent set to false because RecyclerView adds the view
        // to the parent itself.
        return new ViewHolder(TextPairRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AdditionalDiscount item = items.get(position);
        holder.binding.first.setText(item.getTitle());
        // The amount text comes only from PriceFormatter, so that formatter decides how currency
        // looks in these rows.
        holder.binding.second.setText(PriceFormatter.format(item.getAmount()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the row's binding so onBindViewHolder reaches both texts without looking up views on
     * each bind.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextPairRowBinding binding;

        ViewHolder(TextPairRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
