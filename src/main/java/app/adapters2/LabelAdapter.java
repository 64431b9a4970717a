/*
 * Shows category labels as colored cards with a title. It uses ListAdapter, so the list is
 * submitted from outside and diffed with Label.DiffCallback rather than held in a field.
 */
package app.adapters2;

import app.ui.binding.CardFrameBinding;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.categories.Label;

public final class LabelAdapter extends ListAdapter<Label, LabelAdapter.LabelViewHolder> {

    public LabelAdapter() {
        // The diff callback decides which rows are updated when a new list is submitted, and the
        // item count comes from that submitted list.
        super(new Label.DiffCallback());
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int i) {
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((Label) item);
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardFrameBinding binding = CardFrameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LabelViewHolder(binding);
    }

    public final class LabelViewHolder extends RecyclerView.ViewHolder {
        private final CardFrameBinding binding;

        public LabelViewHolder(CardFrameBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(Label current) {
            Intrinsics.checkNotNullParameter(current, "current");
            CardFrameBinding binding = this.binding;
            binding.cardTitleText.setText(current.getLabel());
            // Color.parseColor needs a string such as "#RRGGBB" or "#AARRGGBB". It throws
            // IllegalArgumentException for anything it cannot parse, which makes the bind fail.
            binding.cardView.setCardBackgroundColor(Color.parseColor(current.getColor()));
        }
    }
}
