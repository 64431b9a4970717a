package app.cosmetics.ui;

import app.ui.binding.FramedRowBinding;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.co.talderia.cosmetics.models.DiscountInfo;

/**
 * Rows of the discount types sheet: each type's title and text over a gradient from its start to
 * its end colour.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
    private final List<DiscountInfo> items;

    public ItemAdapter(List<DiscountInfo> items) {
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(FramedRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final FramedRowBinding binding;

        public ItemViewHolder(FramedRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DiscountInfo info) {
            binding.title.setText(info.getTitle());
            binding.subtext.setText(info.getContent());
            // Color.parseColor throws for a colour string it cannot parse, such as an empty one.
            binding.mainLayout.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{Color.parseColor(info.getStartColor()), Color.parseColor(info.getEndColor())}));
        }
    }
}
