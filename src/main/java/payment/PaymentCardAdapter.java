/*
 * RecyclerView adapter that shows one row for each payment card in the list given to the
 * constructor. onCreateViewHolder inflates a two-text layout binding. onBindViewHolder hands the
 * card at that position to the holder, which puts the expiry month and year in the first text. It
 * puts the token number, formatted through string resources, in the second text.
 */
package payment;

import app.ui.binding.TwoTextBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.models.PaymentCard;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentCardAdapter extends RecyclerView.Adapter<PaymentCardAdapter.PaymentCardViewHolder> {

    /**
     * Stored without copying, and read directly by getItemCount and onBindViewHolder. A change to
     * its size must be followed by the adapter's notify calls, or the rows will not match.
     */
    private final List<PaymentCard> items;

    public PaymentCardAdapter(List<PaymentCard> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public PaymentCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        TwoTextBinding binding = TwoTextBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PaymentCardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PaymentCardViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class PaymentCardViewHolder extends RecyclerView.ViewHolder {
        private final TwoTextBinding binding;

        public PaymentCardViewHolder(TwoTextBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(PaymentCard card) {
            Intrinsics.checkNotNullParameter(card, "card");
            TwoTextBinding binding = this.binding;
            // The card_full_number format receives the fixed label "MC" followed by the token
            // number.
            binding.secondText.setText(binding.getRoot().getContext().getString(R.string.card_full_number, "MC", card.getTokenNumber() ));
            // The card_expiration format receives the month and then the year, in that order.
            binding.firstText.setText(binding.getRoot().getContext().getString(R.string.card_expiration, card.getExpMonth(), card.getExpYear() ));
        }
    }
}
