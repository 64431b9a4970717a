/*
 * Shows cart articles in a RecyclerView list and binds each CartItem into a card with image,
 * quantity, discount badges and old and new prices. Rows are diffed by database id and by full
 * equality. Each click handler looks its item up by the holder's position at click time and
 * forwards item opens and quantity requests to the constructor's listener. The adapter never
 * changes a quantity itself, so a new list must be submitted before a card shows the change.
 */
package app.cart.ui;

import app.ui.util.ListDecoratorKt;
import app.ui.util.PriceFormatter;
import app.ui.util.ToastUtilsKt;

import app.ui.binding.ConstraintCardItemBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Objects;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.models.cart.CartItem;

public final class CartArticleAdapter extends ListAdapter {

    public interface CartArticleListener {

        /**
         * Receives the database id of the tapped item.
         */
        void onItemClick(int id);

        /**
         * Receives the database id and the requested new quantity; nothing is applied locally.
         */
        void onQuantityChanged(int id, int quantity);
    }

    public static final class CartArticleDiffCallback extends DiffUtil.ItemCallback<CartItem> {

        @Override
        public boolean areItemsTheSame(CartItem oldItem, CartItem newItem) {
            // Identity is the database id, so an item whose fields change keeps its row and is
            // rebound instead of being replaced.
            return oldItem.getDb_id() == newItem.getDb_id();
        }

        @Override
        public boolean areContentsTheSame(CartItem oldItem, CartItem newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }

    public final class CartArticleViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintCardItemBinding binding;

        /**
         * Captured at construction, before any bind, so it holds the layout's own colours; bind
         * restores them after the red discount colour was applied to this recycled view.
         */
        private final ColorStateList newPriceColors;

        public CartArticleViewHolder(ConstraintCardItemBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            this.newPriceColors = binding.labelTwo.getTextColors();
            // A click anywhere on the card opens that item.
            binding.getRootView().setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View it) {
                            // NO_POSITION means the holder is being removed or a layout update is
                            // pending, so the click is ignored rather than sent for a wrong row.
                            int position = CartArticleViewHolder.this.getBindingAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            listener.onItemClick(((CartItem) getItem(position)).getDb_id());
                        }
                    }
            );
            binding.captionText.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View it) {
                            int position = CartArticleViewHolder.this.getBindingAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // This view always requests quantity 0 for the item, whatever its
                            // current quantity.
                            listener.onQuantityChanged(((CartItem) getItem(position)).getDb_id(), 0);
                        }
                    }
            );
            binding.arrowImage.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View it) {
                            int position = CartArticleViewHolder.this.getBindingAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            CartItem cartItem = (CartItem) getItem(position);
                            // Increment is capped at the item's limit: quantity 3 with limit 5
                            // requests 4; at 5 no request is sent and a toast is shown instead.
                            if (cartItem.getQuantity() < cartItem.getMaxQuantityLimit()) {
                                listener.onQuantityChanged(cartItem.getDb_id(), cartItem.getQuantity() + 1);
                            } else {
                                Context context = binding.getRootView().getContext();
                                ToastUtilsKt.showToast(R.string.max_quantity_reached, context);
                            }
                        }
                    }
            );
            binding.previewImage.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View it) {
                            int position = CartArticleViewHolder.this.getBindingAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            CartItem cartItem = (CartItem) getItem(position);
                            // Quantity 1 requests 0; at 0 the tap does nothing, so a negative
                            // quantity is never requested.
                            if (cartItem.getQuantity() > 0) {
                                listener.onQuantityChanged(cartItem.getDb_id(), cartItem.getQuantity() - 1);
                            }
                        }
                    }
            );
        }

        public final void bind(CartItem item) {
            ConstraintCardItemBinding binding = this.binding;
            Glide.with(binding.getRootView().getContext()).load(item.getArticleDetails().getUrl()).into(binding.iconEnd);
            binding.labelOne.setText(item.getArticleDetails().getBrandAndName());
            binding.subtitleText.setText(item.getArticleDetails().getClassifiers());
            // The count shown is the bound item's quantity, not any requested one.
            binding.headerText.setText(String.valueOf(item.getQuantity()));
            View limitedPrice = binding.badgeImage;
            // Every view gets an explicit state because
            // recycled holders keep the previous item's state.
            limitedPrice.setVisibility(item.getArticleDetails().isPriceLimited() ? View.VISIBLE : View.GONE);
            // The percent text is set in every case; only the badge background follows the article
            // discount indicator.
            binding.detailText.setText(ToastUtilsKt.negativePercent(item.getBfDiscountPercentageArticle()));
            binding.detailText.setBackground(
                    ContextCompat.getDrawable(
                            binding.getRootView().getContext(),
                            item.getBfDiscountIndicatorArticle() ? R.drawable.bg_dark_gray_badge : R.drawable.bg_light_gray_badge
                    )
            );
            ImageView rightIcon = binding.rightIcon;
            Context context = binding.getRootView().getContext();
            rightIcon.setImageDrawable(item.getDeliveryIcon(context));
            binding.titleText.setText(item.getDeliveryType());
            String saleDiscountType = item.getSaleDiscountType();
            // Exact, case-sensitive match; a null or any other type falls to the last branch,
            // which hides both sale badges.
            if (Objects.equals(saleDiscountType, "Baby club")) {
                View discountBc = binding.priceText;
                discountBc.setVisibility(View.VISIBLE);
                binding.priceText.setText(ToastUtilsKt.negativePercent(item.getSaleDiscountPercentage()));
                View discountSale = binding.footerText;
                discountSale.setVisibility(View.GONE);
            } else if (Objects.equals(saleDiscountType, "Akcija")) {
                View discountSale = binding.footerText;
                discountSale.setVisibility(View.VISIBLE);
                binding.footerText.setText(ToastUtilsKt.negativePercent(item.getSaleDiscountPercentage()));
                View discountBc = binding.priceText;
                discountBc.setVisibility(View.GONE);
            } else {
                View discountBc = binding.priceText;
                discountBc.setVisibility(View.GONE);
                View discountSale = binding.footerText;
                discountSale.setVisibility(View.GONE);
            }
            View discountCartLabel = binding.statusText;
            discountCartLabel.setVisibility(item.getBfDiscountIndicatorCart() ? View.VISIBLE : View.GONE);
            // The text is filled even when the label is hidden, so showing it needs only a
            // visibility change.
            binding.statusText.setText(binding.getRootView().getContext().getString(R.string.special_bottom_discount_percentage, item.getBfDiscountPercentageCart() + "%"));
            // Discount indicators outrank the sale indicator: an item with both set shows the
            // discounted price in red_bf and the sale branch below is skipped.
            if (item.getBfDiscountIndicatorArticle() || item.getBfDiscountIndicatorCart()) {
                AppCompatTextView oldPrice = binding.labelThree;
                ListDecoratorKt.setPriceText(oldPrice, item.getFullPrice(), true);
                View arrow = binding.leftIcon;
                arrow.setVisibility(View.VISIBLE);
                View newPrice = binding.labelTwo;
                newPrice.setVisibility(View.VISIBLE);
                binding.labelTwo.setText(PriceFormatter.format(item.getDiscountedPrice()));
                binding.labelTwo.setTextColor(ContextCompat.getColor(binding.getRootView().getContext(), R.color.red_bf));
                return;
            }
            if (item.getSaleDiscountIndicator()) {
                AppCompatTextView oldPrice = binding.labelThree;
                ListDecoratorKt.setPriceText(oldPrice, item.getFullPrice(), true);
                View arrow = binding.leftIcon;
                arrow.setVisibility(View.VISIBLE);
                View newPrice = binding.labelTwo;
                newPrice.setVisibility(View.VISIBLE);
                binding.labelTwo.setText(PriceFormatter.format(item.getDiscountedPrice()));
                // Puts back the layout colours, since a recycled holder may still carry red_bf
                // from an earlier item.
                binding.labelTwo.setTextColor(newPriceColors);
                return;
            }
            // No discount applies: the full price is shown plain, the strike-through is cleared,
            // and the arrow and new price are hidden.
            binding.labelThree.setText(PriceFormatter.format(item.getFullPrice()));
            AppCompatTextView oldPrice = binding.labelThree;
            ListDecoratorKt.removeStrikeThrough(oldPrice);
            View arrow = binding.leftIcon;
            arrow.setVisibility(View.GONE);
            View newPrice = binding.labelTwo;
            newPrice.setVisibility(View.GONE);
        }
    }

    private final CartArticleListener listener;

    public CartArticleAdapter(CartArticleListener listener) {
        // The diff callback lets submitList compute row changes instead of redrawing the whole
        // list.
        super(new CartArticleDiffCallback());
        this.listener = listener;
    }

    @Override
    public CartArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches the row itself.
        ConstraintCardItemBinding binding = ConstraintCardItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new CartArticleViewHolder(binding);
    }

    public void bindItem(CartArticleViewHolder holder, int position) {
        Object item = getItem(position);
        CartItem currentItem = (CartItem) item;
        holder.bind(currentItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CartArticleViewHolder.
        bindItem((CartArticleViewHolder) holder, position);
    }
}
