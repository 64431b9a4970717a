/*
 * Draws delivery steps as rows that each holder can reuse for any step. On every bind the holder
 * resets the title colour to the colours captured at creation, then applies the step's own colour
 * where it applies. It also sets the divider visibility in both directions, so a recycled row
 * never keeps state from its previous step.
 */
package adapters;

import app.ui.binding.FramedRowBinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.co.talderia.cosmetics.models.order.delivery.OrderDeliveryStatus;

/**
 * The order's delivery steps as a timeline: each step's label, in its own colour once the step is
 * done or in progress; the connector line is left off after the last step.
 */
public final class DeliveryStatusAdapter extends RecyclerView.Adapter<DeliveryStatusAdapter.StatusViewHolder> {
    /**
     * The caller's list is kept as passed; its size also decides which row counts as last.
     */
    private final List<OrderDeliveryStatus> statuses;

    public DeliveryStatusAdapter(List<OrderDeliveryStatus> statuses) {
        this.statuses = statuses;
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusViewHolder(FramedRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, int position) {
        // Only the final position gets last set to true. With four statuses, position 3 hides its
        // divider and positions 0 to 2 show theirs.
        holder.bind(statuses.get(position), position == statuses.size() - 1);
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    public static final class StatusViewHolder extends RecyclerView.ViewHolder {
        private final FramedRowBinding binding;
        /**
         * Captured once, before any bind changes the title colour, so every later bind can return
         * to the layout's original colours.
         */
        private final ColorStateList defaultTitleColors;

        public StatusViewHolder(FramedRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultTitleColors = binding.title.getTextColors();
        }

        public void bind(OrderDeliveryStatus status, boolean last) {
            binding.title.setText(status.getLabel());
            // The reset is needed because holders are recycled. Without it, a row once bound to a
            // done step would keep that step's colour when rebound to a pending one.
            binding.title.setTextColor(defaultTitleColors);
            // The step's colour is applied only when either flag is true; a step that is neither
            // done nor in progress keeps the default colours.
            if (status.getDone() || status.getInProgress()) {
                // An unparsable colour keeps the default text colour.
                try {
                    binding.title.setTextColor(Color.parseColor(status.getColor()));
                } catch (IllegalArgumentException ignored) {
                }
            }
            // Set both ways on every bind, because a recycled holder may have had its divider
            // hidden as the last row.
            binding.divider.setVisibility(last ? View.GONE : View.VISIBLE);
        }
    }
}
