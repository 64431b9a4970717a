/*
 * Lists cart discount options in a plain RecyclerView.Adapter backed by its own list. Each row
 * whose percentage equals selectedPercentage is marked as selected. setDiscounts replaces the list
 * and the selection together and redraws every row. A tap is reported with whether that row was
 * the selected one; the adapter itself never changes the selection.
 */
package app.cart.ui;

import app.ui.binding.RowDetailBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.models.cart.CartDiscount;

public final class CartDiscountAdapter extends RecyclerView.Adapter {

    private final CartDiscountListener listener;
    private final List discounts;
    /**
     * Selection is by exact double equality, so every discount sharing the stored percentage is
     * shown as selected.
     */
    private double selectedPercentage;

    public interface CartDiscountListener {
        void onDiscountSelected(CartDiscount discount, boolean isSelected);
    }

    public final class CartDiscountViewHolder extends RecyclerView.ViewHolder {

        private final RowDetailBinding binding;

        public CartDiscountViewHolder(RowDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(
                    new View.OnClickListener() {

                        public final void onClick(View it) {
                            int position = CartDiscountViewHolder.this.getBindingAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            CartDiscount discount = (CartDiscount) discounts.get(position);
                            // isSelected is the state before the tap, for example true when the
                            // already selected row is tapped again.
                            listener.onDiscountSelected(discount, discount.getDiscountPercentage() == selectedPercentage);
                        }
                    }
            );
        }

        public final void bind(CartDiscount discount) {
            RowDetailBinding binding = this.binding;
            binding.value.setText(discount.getTitle());
            binding.label.setText(discount.getLabel());
            // Selected rows get the success icon and red_bf label; the rest get the outline icon
            // and dark_gray.
            if (discount.getDiscountPercentage() == selectedPercentage) {
                binding.icon.setImageResource(R.drawable.ic_round_success_24);
                binding.label.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.red_bf));
            } else {
                binding.icon.setImageResource(R.drawable.ic_round_circular_alt_24);
                binding.label.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.dark_gray));
            }
        }
    }

    public CartDiscountAdapter(CartDiscountListener listener) {
        super();
        this.listener = listener;
        this.discounts = new ArrayList();
    }

    public final double getSelectedPercentage() {
        return selectedPercentage;
    }

    @Override
    public CartDiscountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartDiscountViewHolder(
                RowDetailBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                )
        );
    }

    public final void setDiscounts(List list, double selectedPercentage) {
        // Contents are copied into the adapter's own list, so later changes to the caller's list
        // do not reach it until setDiscounts is called again.
        this.discounts.clear();
        this.discounts.addAll(list);
        this.selectedPercentage = selectedPercentage;
        // Every row is rebound, with no diffing, because the selection mark can change on rows
        // whose data stayed the same.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.discounts.size();
    }

    public void bindDiscount(CartDiscountViewHolder holder, int position) {
        holder.bind((CartDiscount)this.discounts.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDiscount((CartDiscountViewHolder) holder, position);
    }
}
