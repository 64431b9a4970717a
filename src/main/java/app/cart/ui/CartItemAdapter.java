/*
 * Shows cart items as read-only summary cards: image, name, classifiers, quantity, discount badges
 * and old and new prices. It has no listener and sets no click handlers. Rows are diffed by
 * database id and by full equality, and each bind sets every view explicitly so a recycled card
 * keeps nothing from its last item.
 */
package app.cart.ui;

import app.ui.util.ListDecoratorKt;
import app.ui.util.PriceFormatter;
import app.ui.util.ToastUtilsKt;

import app.ui.binding.SummaryCardBinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Objects;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.models.cart.CartItem;

public final class CartItemAdapter extends ListAdapter {
    public static final class CartItemDiffCallback extends DiffUtil.ItemCallback<CartItem> {
        @Override
        public boolean areItemsTheSame(CartItem oldItem, CartItem newItem) {
            // Identity is the database id, so a changed item rebinds its row instead of replacing
            // it.
            return oldItem.getDb_id() == newItem.getDb_id();
        }

        @Override
        public boolean areContentsTheSame(CartItem oldItem, CartItem newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }

    public final class CartItemViewHolder extends RecyclerView.ViewHolder {

        private final SummaryCardBinding binding;

        private final ColorStateList defaultNewPriceColors;

        public CartItemViewHolder(SummaryCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Read before any bind, so it keeps the layout's colours for restoring after red_bf
            // has been applied.
            this.defaultNewPriceColors = binding.websiteText.getTextColors();
        }

        public final void bind(CartItem current) {
            SummaryCardBinding binding = this.binding;
            Glide.with(binding.getRoot().getContext()).load(current.getArticleDetails().getUrl()).into(binding.image);
            binding.addressText.setText(current.getArticleDetails().getBrandAndName());
            binding.nameText.setText(current.getArticleDetails().getClassifiers());
            // The quantity goes through a format string, unlike the article card's plain number.
            binding.badgeText.setText(binding.getRoot().getContext().getString(R.string.cart_item_quantity, current.getQuantity()));
            View discountCartLabel = binding.phoneText;
            discountCartLabel.setVisibility(current.getBfDiscountIndicatorCart() ? View.VISIBLE : View.GONE);
            // Filled even when hidden, so only visibility depends on the cart discount indicator.
            binding.phoneText.setText(binding.getRoot().getContext().getString(R.string.special_bottom_discount_percentage, current.getBfDiscountPercentageCart() + "%"));
            String saleDiscountType = current.getSaleDiscountType();
            // Exact match; a null or unknown type hides both sale badges in the last branch.
            if (Objects.equals(saleDiscountType, "Baby club")) {
                View discountBc = binding.codeText;
                discountBc.setVisibility(View.VISIBLE);
                binding.codeText.setText(ToastUtilsKt.negativePercent(current.getSaleDiscountPercentage()));
                View discountSale = binding.emailText;
                discountSale.setVisibility(View.GONE);
            } else if (Objects.equals(saleDiscountType, "Akcija")) {
                View discountSale = binding.emailText;
                discountSale.setVisibility(View.VISIBLE);
                binding.emailText.setText(ToastUtilsKt.negativePercent(current.getSaleDiscountPercentage()));
                View discountBc = binding.codeText;
                discountBc.setVisibility(View.GONE);
            } else {
                View discountBc = binding.codeText;
                discountBc.setVisibility(View.GONE);
                View discountSale = binding.emailText;
                discountSale.setVisibility(View.GONE);
            }
            // Discount indicators take priority over the sale indicator, and the early return
            // skips the sale branch.
            if (current.getBfDiscountIndicatorArticle() || current.getBfDiscountIndicatorCart()) {
                AppCompatTextView oldPrice = binding.notesText;
                ListDecoratorKt.setPriceText(oldPrice, current.getFullPrice(), true);
                View arrow = binding.icon;
                arrow.setVisibility(View.VISIBLE);
                View newPrice = binding.websiteText;
                newPrice.setVisibility(View.VISIBLE);
                binding.websiteText.setText(PriceFormatter.format(current.getDiscountedPrice()));
                binding.websiteText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.red_bf));
                return;
            }
            if (current.getSaleDiscountIndicator()) {
                AppCompatTextView oldPrice = binding.notesText;
                ListDecoratorKt.setPriceText(oldPrice, current.getFullPrice(), true);
                View arrow = binding.icon;
                arrow.setVisibility(View.VISIBLE);
                View newPrice = binding.websiteText;
                newPrice.setVisibility(View.VISIBLE);
                binding.websiteText.setText(PriceFormatter.format(current.getDiscountedPrice()));
                // Restores the default colours that a recycled card may have lost to red_bf.
                binding.websiteText.setTextColor(defaultNewPriceColors);
                return;
            }
            // With no discount, only the plain full price shows, without strike-through, arrow or
            // new price.
            binding.notesText.setText(PriceFormatter.format(current.getFullPrice()));
            AppCompatTextView oldPrice = binding.notesText;
            ListDecoratorKt.removeStrikeThrough(oldPrice);
            View arrow = binding.icon;
            arrow.setVisibility(View.GONE);
            View newPrice = binding.websiteText;
            newPrice.setVisibility(View.GONE);
        }
    }

    /**
     * The diff callback lets submitList animate row changes instead of redrawing everything.
     */
    public CartItemAdapter() {
        super(new CartItemDiffCallback());
    }

    @Override
    public CartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself.
        SummaryCardBinding summaryBinding = SummaryCardBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new CartItemViewHolder(summaryBinding);
    }


    public void bindItem(CartItemViewHolder holder, int position) {
        Object item = this.getItem(position);
        CartItem cartItem = (CartItem) item;
        holder.bind(cartItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CartItemViewHolder.
        bindItem((CartItemViewHolder) holder, position);
    }
}
