/*
 * Shows saved payment cards in a RecyclerView, with one DetailRowBinding row per card, and
 * forwards delete and set-default taps to a listener. onBindViewHolder passes each holder to
 * bindCardAt, which fills the row from the card at that position. Every row reads the adapter-wide
 * deleteEnabled flag, which switches all rows between delete mode and set-default mode. setItems
 * and setDeleteEnabled both force a full rebind. Taps find their card by the holder's position at
 * click time, not by the card bound earlier.
 */
package me.co.talderia.cosmetics.ui.myPaymentCards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ui.binding.DetailRowBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.PaymentCard;
import me.co.talderia.cosmetics.R;

public final class PaymentCardsAdapter extends RecyclerView.Adapter {

    public interface PaymentCardListener {
        void onDeleteRequested(PaymentCard paymentCard);
        void onSetDefaultRequested(PaymentCard paymentCard);
    }

    private List<PaymentCard> items;
    private final PaymentCardListener listener;
    /**
     * Shared by all rows and false by default. When true, rows show the delete control and disable
     * the set-default button.
     */
    private boolean deleteEnabled;

    public PaymentCardsAdapter(List<PaymentCard> items, PaymentCardListener listener) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = items;
        this.listener = listener;
    }

    @Override
    public PaymentCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        DetailRowBinding binding = DetailRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PaymentCardViewHolder(binding);
    }

    /**
     * position must be inside items, because List.get throws for an index out of range.
     */
    public void bindCardAt(PaymentCardViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates PaymentCardViewHolder instances.
        bindCardAt((PaymentCardViewHolder) viewHolder, position);
    }

    public final class PaymentCardViewHolder extends RecyclerView.ViewHolder {

        private final DetailRowBinding binding;

        public PaymentCardViewHolder(DetailRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(PaymentCard paymentCard) {
            Intrinsics.checkNotNullParameter(paymentCard, "card");
            DetailRowBinding rowLayoutBinding = this.binding;
            // Glide loads the vendor image asynchronously into avatarView.
            Glide.with(rowLayoutBinding.getRoot().getContext()).load(paymentCard.getCardVendorImageUrl()).into(rowLayoutBinding.avatarView);
            // The token number is formatted into the card string resource in emailView, and the
            // expiry month and year go into nameView.
            rowLayoutBinding.emailView.setText(rowLayoutBinding.getRoot().getContext().getString(R.string.card, paymentCard.getTokenNumber()));
            rowLayoutBinding.nameView.setText(rowLayoutBinding.getRoot().getContext().getString(R.string.card_expiration, paymentCard.getExpMonth(), paymentCard.getExpYear()));
            View defaultCardLbl = rowLayoutBinding.defaultCardLbl;
            Intrinsics.checkNotNullExpressionValue(defaultCardLbl, "defaultCardLbl");
            defaultCardLbl.setVisibility(paymentCard.isMainCard() ? View.VISIBLE : View.GONE);
            // Both branches set every visibility, because a recycled row keeps the state of the
            // card it last showed. An expired main card, for example, shows both the default label
            // and the expired layout, but never the set-default button.
            if (paymentCard.isExpired()) {
                View cardExpiredLyt = rowLayoutBinding.cardExpiredLyt;
                Intrinsics.checkNotNullExpressionValue(cardExpiredLyt, "cardExpiredLyt");
                cardExpiredLyt.setVisibility(View.VISIBLE);
                View setAsDefaultCardBtn = rowLayoutBinding.setAsDefaultCardBtn;
                Intrinsics.checkNotNullExpressionValue(setAsDefaultCardBtn, "setAsDefaultCardBtn");
                setAsDefaultCardBtn.setVisibility(View.GONE);
                rowLayoutBinding.nameView.setTextColor(ContextCompat.getColor(rowLayoutBinding.getRoot().getContext(), R.color.text_neutral));
            } else {
                View cardExpiredLyt = rowLayoutBinding.cardExpiredLyt;
                Intrinsics.checkNotNullExpressionValue(cardExpiredLyt, "cardExpiredLyt");
                cardExpiredLyt.setVisibility(View.GONE);
                View setAsDefaultCardBtn = rowLayoutBinding.setAsDefaultCardBtn;
                Intrinsics.checkNotNullExpressionValue(setAsDefaultCardBtn, "setAsDefaultCardBtn");
                // A card that is not expired shows set-default only when it is not already the
                // main card.
                setAsDefaultCardBtn.setVisibility(!paymentCard.isMainCard()? View.VISIBLE: View.GONE);
                rowLayoutBinding.nameView.setTextColor(ContextCompat.getColor(rowLayoutBinding.getRoot().getContext(), R.color.label_normal));
            }
            // In delete mode the button keeps its visibility but is disabled and drawn in the
            // neutral colour.
            rowLayoutBinding.setAsDefaultCardBtn.setEnabled(!deleteEnabled);
            rowLayoutBinding.setAsDefaultCardBtn.setTextColor(ContextCompat.getColor(rowLayoutBinding.getRoot().getContext(), deleteEnabled ? R.color.text_neutral : R.color.label_selected));
            View deleteLyt = rowLayoutBinding.deleteLyt;
            Intrinsics.checkNotNullExpressionValue(deleteLyt, "deleteLyt");
            deleteLyt.setVisibility(deleteEnabled? View.VISIBLE: View.GONE);

            // Each bind replaces the row's click handlers. The lambdas capture the holder, not the
            // card, so the target card is resolved at click time.
            rowLayoutBinding.deleteLyt.setOnClickListener(view -> {
                dispatchDelete(this);
            });
            rowLayoutBinding.setAsDefaultCardBtn.setOnClickListener(view -> {
                dispatchSetDefault(this);
            });
        }

    }

    private void dispatchDelete(PaymentCardViewHolder paymentCardViewHolder) {
        // NO_POSITION means the holder is not currently bound to an adapter position, for example
        // while it is being removed, so the tap is ignored.
        int position = paymentCardViewHolder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        listener.onDeleteRequested(items.get(position));
    }

    private void dispatchSetDefault(PaymentCardViewHolder paymentCardViewHolder) {
        // Same position check as in dispatchDelete, so a stale row never reports a card.
        int position = paymentCardViewHolder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        listener.onSetDefaultRequested(items.get(position));
    }

    /**
     * Keeps a reference to the given list rather than copying it. notifyDataSetChanged rebinds
     * every row without item-level animations.
     */
    public final void setItems(List<PaymentCard> newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        this.items = newItems;
        notifyDataSetChanged();
    }

    /**
     * A full rebind is needed because each row reads this flag only in bind.
     */
    public final void setDeleteEnabled(boolean deleteEnabled) {
        this.deleteEnabled = deleteEnabled;
        notifyDataSetChanged();
    }
}
