/*
 * Shows an item's labels as cards in a nested RecyclerView and diffs submitted lists with
 * Label.DiffCallback. A label with a color string gets its card filled and outlined in that color
 * with white text. A label without one gets a white card, a black outline and neutral text.
 */
package adapters;

import app.ui.binding.CardFrameBinding;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.models.categories.Label;

public final class LabelAdapter extends ListAdapter {

    public final class LabelViewHolder extends RecyclerView.ViewHolder {
        private final CardFrameBinding binding;

        public LabelViewHolder(CardFrameBinding cardFrameBinding) {
            super(cardFrameBinding.getRoot());
            this.binding = cardFrameBinding;
        }

        public final void bind(Label current) {
            this.binding.cardTitleText.setText(current.getLabel());
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
            // non-null color must be a valid color string such as #RRGGBB.
            String color = current.getColor();
            if (color != null) {
                this.binding.cardView.setCardBackgroundColor(Color.parseColor(color));
                this.binding.cardView.setStrokeColor(Color.parseColor(color));
                this.binding.cardTitleText.setTextColor(ContextCompat.getColor(this.binding.getRoot().getContext(), R.color.white));
                // Returning here keeps the default styling below from overwriting the label's own
                // colors.
                return ;
            }
            CardFrameBinding cardBinding = this.binding;
            cardBinding.cardView.setCardBackgroundColor(ContextCompat.getColor(cardBinding.getRoot().getContext(), R.color.white));
            cardBinding = this.binding;
            cardBinding.cardView.setStrokeColor(ContextCompat.getColor(cardBinding.getRoot().getContext(), R.color.black));
            this.binding.cardTitleText.setTextColor(ContextCompat.getColor(this.binding.getRoot().getContext(), R.color.text_neutral));
        }
    }

    public LabelAdapter() {
        super(new Label.DiffCallback());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindLabel((LabelViewHolder) holder, position);
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardFrameBinding localBinding = CardFrameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewGroup.LayoutParams localLayoutParams = localBinding.getRoot().getLayoutParams();
        // each label takes a fifth of the list width
        localLayoutParams.width = (int)((double)parent.getWidth() * 0.2);
        // -2 is WRAP_CONTENT, so the height follows the text.
        localLayoutParams.height = -2;
        localBinding.getRoot().setLayoutParams(localLayoutParams);
        return new LabelViewHolder(localBinding);
    }

    public void bindLabel(LabelViewHolder holder, int position) {
        holder.bind((Label)this.getItem(position));
    }
}
