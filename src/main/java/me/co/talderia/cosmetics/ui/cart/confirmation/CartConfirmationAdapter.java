/*
 * Shows the cart items being confirmed as CardItemBinding3 rows with name, thumbnail, total price,
 * quantity and prices supplied by CartItem.showPrices. The list passed in is read directly for the
 * count and for binding, so changes to it need a notify call to appear. A row click passes the
 * CartItem at the click-time position to OnConfirmationItemSelectedListener.
 */
package me.co.talderia.cosmetics.ui.cart.confirmation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardItemBinding3;

import com.bumptech.glide.Glide;

import java.util.List;

import me.co.talderia.cosmetics.models.cart.CartItem;

import app.ui.util.PriceFormatter;
import me.co.talderia.cosmetics.R;

public final class CartConfirmationAdapter extends RecyclerView.Adapter {
    /**
     * Stored by reference, so the adapter and the caller share one list.
     */
    private final List data;
    private final OnConfirmationItemSelectedListener listener;

    public CartConfirmationAdapter(List data, OnConfirmationItemSelectedListener listener) {
        this.data = data;
        this.listener = listener;
    }

    public void onBindViewHolder(CartConfirmationViewHolder holder, int position) {
        holder.bind((CartItem) data.get(position));
    }

    @Override
    public CartConfirmationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardItemBinding3 binding = CardItemBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CartConfirmationViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((CartConfirmationViewHolder) holder, position);
    }

    public interface OnConfirmationItemSelectedListener {
        void onItemSelected(CartItem cartItem);
    }

    public final class CartConfirmationViewHolder extends RecyclerView.ViewHolder {
        private final CardItemBinding3 binding;

        public CartConfirmationViewHolder(CardItemBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The item is resolved when tapped, and the tap is ignored if the holder has
                    // no adapter position, as during removal.
                    listener.onItemSelected((CartItem) data.get(position));
                }
            });
        }

        /**
         * Every view is set on each bind because holders are recycled between items.
         */
        public final void bind(CartItem cartItem) {
            CardItemBinding3 binding = this.binding;
            // Set title
            binding.title.setText(cartItem.getArticleDetails().getFullName());
            // Load thumbnail
            Glide.with(binding.getRoot().getContext())
                    .load(cartItem.getArticleDetails().getUrl())
                    .into(binding.contentImage);
            // Set total price
            binding.text1.setText(PriceFormatter.format(cartItem.getTotal()));

            // Show quantity if more than 1
            binding.text2.setVisibility(cartItem.getQuantity() > 1 ? View.VISIBLE : View.GONE);
            // The quantity text is filled in for every item, and visibility alone decides whether
            // it shows: a quantity of 3 shows it, while 1 or less hides it.
            binding.text2.setText(binding.getRoot().getContext().getString(R.string.cart_item_quantity, Integer.valueOf(cartItem.getQuantity())));

            // Show price information
            Context context = binding.getRoot().getContext();
            // showPrices receives text1, which already holds the formatted total, and text3.
            // Because it runs after that line, anything it writes to text1 replaces the total.
            cartItem.showPrices(context, binding.text1, binding.text3);

            // Hide favorite icon in confirmation screen
            binding.topBadge.setVisibility(View.GONE);
        }
    }
}
