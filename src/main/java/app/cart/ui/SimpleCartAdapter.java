/*
 * Lists cart items in a smaller row: the image is drawn in grayscale and the count shown is the
 * item's unavailable quantity. Rows are matched by db id and compared with equals(). A tap on the
 * row opens the item, and a tap on captionText requests quantity 0; there are no increment or
 * decrement controls.
 */
package app.cart.ui;

import app.core.GrayscaleTransformation;

import app.ui.binding.ConstraintSummaryBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Objects;

import me.co.talderia.cosmetics.models.cart.CartItem;
import me.co.talderia.cosmetics.R;

public final class SimpleCartAdapter extends ListAdapter {
    private final SimpleCartListener listener;

    /**
     * Same rules as the main cart diff: identity by db id, content by equals(), so a changed field
     * rebinds the row in place.
     */
    public static final class SimpleCartDiffCallback extends DiffUtil.ItemCallback {
        public boolean contentsEqual(CartItem oldItem, CartItem newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return contentsEqual((CartItem) oldItem, (CartItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return haveSameId((CartItem) oldItem, (CartItem) newItem);
        }

        public boolean haveSameId(CartItem oldItem, CartItem newItem) {
            return oldItem.getDb_id() == newItem.getDb_id();
        }
    }

    public final class SimpleCartViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintSummaryBinding binding;

        public SimpleCartViewHolder(ConstraintSummaryBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            // Ignores taps while the holder has no adapter position, then reports the current
            // item's db id.
            binding.getRootView().setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onItemClick(((CartItem) getItem(position)).getDb_id());
            });
            binding.captionText.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onQuantityChanged(((CartItem) getItem(position)).getDb_id(), 0);
            });
        }

        public final void bind(CartItem current) {
            ConstraintSummaryBinding itemBinding = this.binding;
            // GrayscaleTransformation is applied to the loaded image before it reaches iconImage.
            Glide.with(itemBinding.getRootView().getContext()).load(current.getArticleDetails().getUrl()).transform(new GrayscaleTransformation()).into(itemBinding.iconImage);
            itemBinding.subtitleText.setText(current.getArticleDetails().getBrandAndName());
            itemBinding.titleText.setText(current.getArticleDetails().getClassifiers());
            // Shows getUnavailableQuantity(), not the cart quantity, through the quantity_count
            // string resource.
            String string = itemBinding.getRootView().getContext().getString(R.string.quantity_count, java.lang.Integer.valueOf(current.getUnavailableQuantity()));
            itemBinding.headerText.setText(string);
        }
    }

    public interface SimpleCartListener {
        void onItemClick(int dbId);

        void onQuantityChanged(int dbId, int quantity);
    }

    public SimpleCartAdapter(SimpleCartListener listener) {
        super(new SimpleCartDiffCallback());
        this.listener = listener;
    }

    public void bindItem(SimpleCartViewHolder holder, int position) {
        Object item = getItem(position);
        holder.bind((CartItem) item);
    }

    @Override
    public SimpleCartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; the RecyclerView adds the row itself.
        ConstraintSummaryBinding binding = ConstraintSummaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleCartViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SimpleCartViewHolder) holder, position);
    }
}
