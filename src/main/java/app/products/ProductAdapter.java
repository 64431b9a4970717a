package app.products;

import app.ui.binding.CardItemBinding3;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import diff.DiffCallbacks;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.models.item.Item;

/**
 * Product cards of the related lists on the product page: image, name, prices and a cart button.
 * A tap on the card opens the product; the cart button adds it, or reports that it already is in
 * the cart.
 */
public final class ProductAdapter extends ListAdapter<Item, ProductAdapter.ProductViewHolder> {
    private final ItemClickListener listener;

    public interface ItemClickListener {
        void onItemSelected(int id);

        void onAddToCartClick(int itemDbId, ImageView clickedView);

        void onCartClick();
    }

    public ProductAdapter(ItemClickListener listener) {
        super(new DiffCallbacks.ItemDiffCallback());
        this.listener = listener;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(CardItemBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        private final CardItemBinding3 binding;

        public ProductViewHolder(CardItemBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The item is read at click time, so a recycled holder reports the item it shows now.
            binding.getRoot().setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onItemSelected(getItem(position).getDb_id());
            });
            binding.topBadge.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Item item = getItem(position);
                if (item.isAlreadyInCart()) {
                    listener.onCartClick();
                } else {
                    listener.onAddToCartClick(item.getDb_id(), binding.contentImage);
                }
            });
        }

        public void bind(Item item) {
            Glide.with(binding.getRoot().getContext()).load(item.getUrl()).into(binding.contentImage);
            binding.title.setText(item.getFullName());
            item.showPrices(binding.getRoot().getContext(), binding.text1, binding.text2);
            binding.topBadge.setBackgroundResource(item.isAlreadyInCart() ? R.drawable.in_cart_btn_item : R.drawable.not_in_cart_btn_item);
        }
    }
}
