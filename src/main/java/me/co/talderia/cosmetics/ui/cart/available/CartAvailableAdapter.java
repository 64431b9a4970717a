/*
 * Shows cart items in a RecyclerView, binding each CartItem into a ProfileCardBinding row with
 * thumbnail, sale and BF badges, a delivery badge and a price block. ListAdapter keeps the
 * submitted list and uses CartItemDiffCallback to find changed rows. onCreateViewHolder inflates a
 * row, and the typed onBindViewHolder hands the item at that position to CartItemViewHolder.bind.
 * Taps on a row or on its status text resolve the position at click time and report the item's db
 * id to CartItemActionListener, so removal and navigation stay with the caller.
 */
package me.co.talderia.cosmetics.ui.cart.available;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProfileCardBinding;

import com.bumptech.glide.Glide;

import java.util.Objects;

import me.co.talderia.cosmetics.models.cart.CartItem;

import app.ui.util.ListDecoratorKt;
import app.ui.util.PriceFormatter;
import app.ui.util.ToastUtilsKt;
import me.co.talderia.cosmetics.R;

/**
 * Adapter for displaying cart items
 */
public final class CartAvailableAdapter extends ListAdapter {
    private final CartItemActionListener listener;

    public CartAvailableAdapter(CartItemActionListener listener) {
        // Items arrive through submitList, which diffs against the previous list on a background
        // thread using this callback.
        super(new CartItemDiffCallback());
        this.listener = listener;
    }

    /**
     * Typed overload reached through the RecyclerView.ViewHolder override below. getItem reads
     * from the currently submitted list.
     */
    public void onBindViewHolder(CartItemViewHolder holder, int position) {
        holder.bind((CartItem) getItem(position));
    }

    @Override
    public CartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        ProfileCardBinding binding = ProfileCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CartItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CartItemViewHolder.
        onBindViewHolder((CartItemViewHolder) holder, position);
    }

    /**
     * Diff callback for efficient list updates
     */
    public static final class CartItemDiffCallback extends DiffUtil.ItemCallback {
        public boolean contentsEqual(CartItem oldItem, CartItem newItem) {
            // Content equality relies on CartItem.equals, so a field that equals ignores will not
            // cause a rebind.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return contentsEqual((CartItem) oldItem, (CartItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return idEqual((CartItem) oldItem, (CartItem) newItem);
        }

        public boolean idEqual(CartItem oldItem, CartItem newItem) {
            // Items with the same db id count as the same row, so a changed quantity shows as an
            // update of that row, not a removal plus an insertion.
            return oldItem.getDb_id() == newItem.getDb_id();
        }
    }

    /**
     * Listener interface for cart item events
     */
    public interface CartItemActionListener {
        /**
         * Both callbacks receive the item's db id, not its adapter position.
         */
        void onItemRemove(int cartItemId);

        void onItemClick(int cartItemId);
    }

    /**
     * View Holder for cart item display
     */
    public final class CartItemViewHolder extends RecyclerView.ViewHolder {
        private final ProfileCardBinding binding;
        /**
         * Captured once from the inflated layout so bind can restore the default price color after
         * a recycled row showed the red BF color.
         */
        private final ColorStateList defaultPriceColors;

        public CartItemViewHolder(ProfileCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultPriceColors = binding.priceText.getTextColors();
            binding.statusText.setOnClickListener(view -> {
                // The position is read when the click happens rather than captured in bind, so it
                // reflects later inserts and removals. NO_POSITION occurs while the row is being
                // removed or laid out, and the click is then dropped.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemRemove(((CartItem) getItem(position)).getDb_id());
                }
            });
            binding.getRoot().setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(((CartItem) getItem(position)).getDb_id());
                }
            });
        }

        /**
         * Every view's visibility and text is set on each branch, because a recycled holder keeps
         * whatever the previous item left in it.
         */
        public final void bind(CartItem item) {
            ProfileCardBinding binding = this.binding;
            Context context = binding.getRoot().getContext();
            // Load product thumbnail
            Glide.with(context)
                    .load(item.getArticleDetails().getUrl())
                    .into(binding.thumbnail);
            // Product title
            binding.countText.setText(item.getArticleDetails().getBrandAndName());
            // Product category
            binding.captionText.setText(item.getArticleDetails().getClassifiers());
            // Quantity text
            binding.descriptionText.setText(context.getString(R.string.quantity_count, Integer.valueOf(item.getQuantity())));

            // Equals is called on the literal, so a null type falls into the final branch without
            // throwing. For example, "Akcija" shows the percentage in dateText and hides
            // subtitleText, and an unknown type hides both.
            String saleDiscountType = item.getSaleDiscountType();
            if ("Baby club".equals(saleDiscountType)) {
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(
                        ToastUtilsKt.negativePercent(item.getSaleDiscountPercentage())
                );
                binding.dateText.setVisibility(View.GONE);
            } else if ("Akcija".equals(saleDiscountType)) {
                binding.dateText.setVisibility(View.VISIBLE);
                binding.dateText.setText(
                        ToastUtilsKt.negativePercent(item.getSaleDiscountPercentage())
                );
                binding.subtitleText.setVisibility(View.GONE);
            } else {
                binding.subtitleText.setVisibility(View.GONE);
                binding.dateText.setVisibility(View.GONE);
            }

            // Show BF article discount if applicable
            binding.ratingText.setVisibility(item.getBfDiscountIndicatorArticle() ? View.VISIBLE : View.GONE);
            // The percentage text is written even when the badge is hidden. The background
            // switches between the dark and light badge drawables on the same flag.
            binding.ratingText.setText(
                    ToastUtilsKt.negativePercent(item.getBfDiscountPercentageArticle())
            );
            binding.ratingText.setBackground(
                    ContextCompat.getDrawable(context, item.getBfDiscountIndicatorArticle() ? R.drawable.bg_dark_gray_badge : R.drawable.bg_light_gray_badge)
            );

            // Show delivery badge
            binding.badgeImage.setImageDrawable(item.getDeliveryIcon(context));
            binding.titleText.setText(item.getDeliveryType());
            // Show BF cart discount if applicable
            binding.detailText.setVisibility(item.getBfDiscountIndicatorCart() ? View.VISIBLE : View.GONE);
            // The cart percentage is joined to a literal percent sign before formatting, so 10
            // becomes "10%" inside the string resource.
            binding.detailText.setText(context.getString(R.string.special_bottom_discount_percentage, item.getBfDiscountPercentageCart() + "%"));

            // Show price information
            if (item.getBfDiscountIndicatorArticle() || item.getBfDiscountIndicatorCart()) {
                // Show full and discounted price if a BF discount is applied
                ListDecoratorKt.setPriceText(binding.durationText, item.getFullPrice(), true);
                binding.avatarImage.setVisibility(View.VISIBLE);
                binding.priceText.setVisibility(View.VISIBLE);
                binding.priceText.setText(PriceFormatter.format(item.getDiscountedPrice()));
                // Red marks a BF price. The sale branch below resets to defaultPriceColors so a
                // recycled row does not keep the red.
                binding.priceText.setTextColor(ContextCompat.getColor(context, R.color.red_bf));
            } else if (item.getSaleDiscountIndicator()) {
                // Same layout as the BF branch, but the new price keeps its default color.
                ListDecoratorKt.setPriceText(binding.durationText, item.getFullPrice(), true);
                binding.avatarImage.setVisibility(View.VISIBLE);
                binding.priceText.setVisibility(View.VISIBLE);
                binding.priceText.setText(PriceFormatter.format(item.getDiscountedPrice()));
                // Same layout as the BF branch, but the price keeps the color captured in the
                // constructor.
                binding.priceText.setTextColor(defaultPriceColors);
            } else {
                // Only show regular price
                binding.durationText.setText(PriceFormatter.format(item.getFullPrice()));
                // The regular-price branch formats the price directly and calls
                // removeStrikeThrough, since the same TextView is reused across rows of all three
                // branches.
                ListDecoratorKt.removeStrikeThrough(binding.durationText);
                binding.avatarImage.setVisibility(View.GONE);
                // priceText keeps its last color while hidden. The next discounted bind sets it
                // again.
                binding.priceText.setVisibility(View.GONE);
            }
        }
    }
}
