/*
 * Holds the full label list in labels and hands ListAdapter either all of it or its first
 * COLLAPSED_COUNT entries, depending on showAll. submitList and setShowAll both end in the same
 * truncating submit, so toggling showAll only resubmits the stored list. Each row's tap reads its
 * label at click time and reports it with its current selection state, while bind draws the check,
 * name, colour and description from the same label.
 */
package app.labels;

import app.ui.binding.CardItemBinding2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.co.talderia.cosmetics.models.categories.Label;

/**
 * The label filter's rows: the label on its colour card, its description, and a check on the
 * selected ones. Collapsed, only the first COLLAPSED_COUNT labels are listed.
 */
public final class LabelAdapter extends ListAdapter<Label, LabelAdapter.LabelViewHolder> {
    private static final int COLLAPSED_COUNT = 5;
    private final LabelSelectionListener listener;
    /**
     * The full list from the last submitList call; what ListAdapter shows may be only a prefix of
     * it.
     */
    private List<Label> labels = new ArrayList<>();
    private boolean showAll = false;

    public interface LabelSelectionListener {
        void onLabelToggled(Label option, boolean selected);
    }

    public LabelAdapter(LabelSelectionListener listener) {
        super(new Label.DiffCallback());
        this.listener = listener;
    }

    @Override
    public void submitList(List<Label> list) {
        // A null list is kept as an empty one, so setShowAll can later resubmit it without a null
        // check.
        labels = list != null ? list : new ArrayList<>();
        // With 8 labels and showAll false, subList(0, 5) is submitted and rows 6 to 8 are hidden;
        // with 5 or fewer, or showAll true, the whole list goes through.
        super.submitList(showAll || labels.size() <= COLLAPSED_COUNT ? labels : labels.subList(0, COLLAPSED_COUNT));
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        // Reapplies the collapse rule to the stored full list, and ListAdapter diffs it against
        // the rows now shown.
        submitList(labels);
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LabelViewHolder(CardItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public final class LabelViewHolder extends RecyclerView.ViewHolder {
        private final CardItemBinding2 binding;

        public LabelViewHolder(CardItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener gets the row's state before the tap: true means it was selected.
            binding.getRoot().setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Label label = getItem(position);
                listener.onLabelToggled(label, Boolean.TRUE.equals(label.getSelected()));
            });
        }

        public final void bind(Label label) {
            // Boolean.TRUE.equals treats a null selected value as unselected, here and in the
            // click handler.
            binding.thumbnail.setVisibility(Boolean.TRUE.equals(label.getSelected()) ? View.VISIBLE : View.GONE);
            binding.primaryText.setText(label.getLabel());
            // The colour string must be in a form Color.parseColor accepts, such as #RRGGBB, or
            // the call throws.
            binding.root.setCardBackgroundColor(Color.parseColor(label.getColor()));
            binding.secondaryText.setText(label.getDescription());
        }
    }
}
