/*
 * Shows cart groups as cards, each with a title and accent-coloured discount text, an article
 * count, a group switch and a nested list of its articles. Switch toggles go to the group listener
 * with the group's id. Taps and quantity requests from the nested article rows pass through this
 * adapter's own onItemClick and onQuantityChanged to that same listener. Groups are diffed by id
 * and by full equality.
 */
package app.cart.ui;

import app.ui.util.ContextUtilsKt;
import app.ui.util.ListDecoratorKt;

import app.ui.binding.MaterialCardBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.models.cart.CartGroup;

/**
 * Implements the article listener so nested article rows send clicks and quantity requests up to
 * the group listener.
 */
public final class CartGroupAdapter extends ListAdapter implements CartArticleAdapter.CartArticleListener {

    public interface CartGroupListener {
        void onItemClick(int cartItemId);
        void onQuantityChanged(int cartItemId, int quantity);
        void onGroupChecked(String groupId, boolean isChecked);
    }

    public static final class CartGroupDiffCallback extends DiffUtil.ItemCallback<CartGroup> {
        @Override
        public boolean areItemsTheSame(CartGroup oldItem, CartGroup newItem) {
            // Objects.equals also treats two null ids as the same group.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(CartGroup oldItem, CartGroup newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }

    public final class CartGroupViewHolder extends RecyclerView.ViewHolder {

        private final MaterialCardBinding binding;

        public CartGroupViewHolder(MaterialCardBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
        }

        public final void bind(CartGroup current) {
            MaterialCardBinding binding = this.binding;
            MaterialTextView titleLabel = binding.materialTextView2;
            // setText must come before append, or the discount text would be added after stale
            // text from a recycled card.
            titleLabel.setText(titleLabel.getContext().getString(R.string.cart_title));
            String discountText = titleLabel.getContext().getString(R.string.cart_discount_title, current.getBfDotsQuantityGroup());
            Context titleContext = titleLabel.getContext();
            titleLabel.append(ContextUtilsKt.colorizeTextAccent(discountText, titleContext));
            // The count is the size of the group's article list.
            binding.materialTextView.setText(binding.getRootView().getContext().getString(R.string.cart_item_count, current.getArticles().size()));
            // The listener is detached before setChecked so the state a recycled card is given
            // here does not fire onGroupChecked; it is reattached just after.
            binding.switchMaterial.setOnCheckedChangeListener(null);
            binding.switchMaterial.setChecked(current.getBfDiscountIndicatorGroup());
            binding.switchMaterial.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                            // The group is read at toggle time from the current position, not
                            // captured from this bind.
                            int position = CartGroupViewHolder.this.getBindingAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            listener.onGroupChecked(((CartGroup) getItem(position)).getId(), isChecked);
                        }
                    }
            );
            // Article rows report their clicks back through this adapter.
            CartArticleAdapter articleAdapter = new CartArticleAdapter(CartGroupAdapter.this);
            // Each bind creates a fresh article adapter, replacing the one from the previous group
            // bound to this card.
            binding.recyclerView.setAdapter(articleAdapter);
            articleAdapter.submitList(current.getArticles());
            // A recycled card may already hold a divider, and without clearing them decorations
            // would pile up on every rebind.
            while (binding.recyclerView.getItemDecorationCount() > 0) {
                binding.recyclerView.removeItemDecorationAt(0);
            }
            // A divider is only added for two or more articles; a single row needs none.
            if (current.getArticles().size() > 1) {
                RecyclerView items = binding.recyclerView;
                Context context = binding.getRootView().getContext();
                ListDecoratorKt.addDivider(items, context, R.drawable.custom_divider);
            }
        }
    }

    private final CartGroupListener listener;

    public CartGroupAdapter(CartGroupListener listener) {
        super(new CartGroupDiffCallback());
        this.listener = listener;
    }

    @Override
    public CartGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MaterialCardBinding cardBinding = MaterialCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CartGroupViewHolder(cardBinding);
    }

    @Override
    public void onItemClick(int cartItemId) {
        // Forwards nested article clicks unchanged to the group listener.
        listener.onItemClick(cartItemId);
    }

    @Override
    public void onQuantityChanged(int cartItemId, int quantity) {
        // Forwards the requested quantity as is; this adapter keeps no cart state.
        listener.onQuantityChanged(cartItemId, quantity);
    }

    public void bindItem(CartGroupViewHolder holder, int position) {
        Object item = this.getItem(position);
        CartGroup currentItem = (CartGroup) item;
        holder.bind(currentItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CartGroupViewHolder) holder, position);
    }
}
