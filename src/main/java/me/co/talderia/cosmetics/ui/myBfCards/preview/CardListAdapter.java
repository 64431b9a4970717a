package me.co.talderia.cosmetics.ui.myBfCards.preview;

import app.core.SwipeToDismissCallback;

import app.ui.binding.ItemCardBinding;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.co.talderia.cosmetics.models.Card;

/**
 * Keeps the cards in display order and supports reordering by drag; the new order is reported when
 * the drag ends. Swipes are ignored.
 */
public final class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> implements SwipeToDismissCallback.SwipeContract {

    public interface CardActionListener {
        void onCardsReordered(ArrayList<Card> cardList);

        void onCardClicked(Card card);

        void onCardEdit(Card card);
    }

    public ItemTouchHelper touchHelper;

    private final List cards;
    private final CardActionListener listener;

    public CardListAdapter(CardActionListener cardActionListener) {
        super();

        this.listener = cardActionListener;
        this.cards = new ArrayList();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemCardBinding inflate = ItemCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CardViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CardViewHolder cardViewHolder, int i) {
        cardViewHolder.bind((Card) cards.get(i));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show. Each call refreshes every row.
     */
    public final void setCards(List list) {
        this.cards.clear();
        this.cards.addAll(list);
        notifyDataSetChanged();
    }

    public final class CardViewHolder extends RecyclerView.ViewHolder  {

        private final ItemCardBinding binding;

        public CardViewHolder(ItemCardBinding b) {
            super(b.getRoot());

            this.binding = b;
            binding.valueView.setOnClickListener(view -> {
                notifyEditClick(view);
            });

            binding.subtitleView.setOnClickListener(view -> {
                notifySecondaryClick(view);
            });
        }

        public void bind(Card card) {
            ItemCardBinding itemCardBinding = binding;
            Glide.with(itemView.getContext()).load(card.getImage()).into(itemCardBinding.iconView);
            itemCardBinding.captionView.setText(" " + (getBindingAdapterPosition() + 1));
            itemCardBinding.labelView.setText(card.getName());
            itemCardBinding.detailView.setText(" " + card.getPoints());

            // The touch listener is set again on every bind, so it always refers to this holder.
            itemCardBinding.thumbnailView.setOnTouchListener((view, motionEvent) -> {
                return onTouch(view, motionEvent);
            });
        }

        private void notifyEditClick(View view) {
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onCardEdit((Card) cards.get(position));
        }

        private void notifySecondaryClick(View view) {
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onCardClicked((Card) cards.get(position));
        }

        private boolean onTouch(View view, MotionEvent motionEvent) {
            // Only the initial press (MotionEvent.ACTION_DOWN, value 0) is consumed.
            // setTouchHelper must have been called before the first press.
            if (motionEvent.getActionMasked() == 0) {
                getTouchHelper().startDrag(this);
                return true;
            }
            return false;
        }
    }

    public final ItemTouchHelper getTouchHelper() {
        return this.touchHelper;
    }

    public final void setTouchHelper(ItemTouchHelper itemHelper) {
        this.touchHelper = itemHelper;
    }

    /**
     * Moves the item from the old to new position.
     *
     * @param oldPosition The old position of the card.
     * @param newPosition The new position of the card.
     */
    @Override
    public void onItemMoved(int oldPosition, int newPosition) {
        // Moves the card within the adapter's own list. For example, moving 0 to 2 in [A,B,C] gives
        // [B,C,A]. Only the moved row is refreshed, so the drag goes on.
        cards.add(newPosition, cards.remove(oldPosition));
        notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    public void onItemSwiped(int i) {
    }

    @Override
    public void onDragFinished() {
        // The listener receives a copy of the final order, separate from the adapter's own list.
        listener.onCardsReordered(new ArrayList(cards));
    }
}
