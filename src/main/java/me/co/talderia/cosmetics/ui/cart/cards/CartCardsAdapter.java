/*
 * Lists Card entries in a RecyclerView. Each row shows a check or empty icon for the card's
 * selected flag, its name and its points. The adapter reads straight from the List it is given, so
 * the caller must notify it after changing that list. A row click reports the Card at the
 * click-time position to OnCardSelectedListener.
 */
package me.co.talderia.cosmetics.ui.cart.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RowHeaderBinding;

import java.util.List;

import me.co.talderia.cosmetics.models.Card;
import me.co.talderia.cosmetics.R;

public final class CartCardsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so getItemCount, bind and clicks all see later changes to the
     * caller's list.
     */
    private final List cards;
    private final OnCardSelectedListener listener;

    public CartCardsAdapter(List cards, OnCardSelectedListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    public void onBindViewHolder(CartCardViewHolder holder, int position) {
        holder.bind((Card) cards.get(position));
    }

    @Override
    public CartCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowHeaderBinding binding = RowHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CartCardViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((CartCardViewHolder) holder, position);
    }

    public interface OnCardSelectedListener {
        void onCardSelected(Card card);
    }

    public final class CartCardViewHolder extends RecyclerView.ViewHolder {
        private final RowHeaderBinding binding;

        public CartCardViewHolder(RowHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The card is looked up at click time, not captured at bind time, and clicks
                    // are skipped while the position is NO_POSITION.
                    listener.onCardSelected((Card) cards.get(position));
                }
            });
        }

        public final void bind(Card card) {
            RowHeaderBinding binding = this.binding;
            // The icon only reflects the selected flag at bind time, so toggling the flag needs a
            // rebind such as notifyItemChanged to show.
            binding.icon.setImageResource(card.getSelected() ? R.drawable.ic_check_circle : R.drawable.ic_unchecked_list);
            binding.value.setText(card.getName());
            binding.label.setText(String.valueOf(card.getPoints()));
        }
    }
}
