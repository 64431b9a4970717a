/*
 * Shows cart items in a RecyclerView and turns row taps into CartListener calls carrying the
 * item's db id. The diff callback matches rows by db id and treats any equals() difference as a
 * content change, so a new quantity rebinds a row instead of reinserting it. Each holder wires its
 * click handlers once at construction and reads the current item through its adapter position.
 * bind() rewrites every view on each call because holders are recycled. Prices show in one of
 * three modes: BF discount, sale discount, or full price only.
 */
package app.cart.ui;

import app.ui.binding.CardViewItemBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Objects;

import app.ui.util.ListDecoratorKt;
import app.ui.util.PriceFormatter;
import app.ui.util.ToastUtilsKt;

import me.co.talderia.cosmetics.models.cart.CartItem;
import me.co.talderia.cosmetics.R;

/**
 * Raw ListAdapter: items come back as Object and are cast to CartItem, so the submitted list must
 * hold only CartItem instances.
 */
public final class CartAdapter extends ListAdapter {
    /**
     * Shared by every holder; CartViewHolder is an inner class, so its handlers reach this field
     * and getItem.
     */
    private final CartListener listener;

    public static final class CartDiffCallback extends DiffUtil.ItemCallback {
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

    public final class CartViewHolder extends RecyclerView.ViewHolder {
        private final CardViewItemBinding binding;
        /**
         * Captured from labelTwo before any bind recolours it red, so the sale branch can restore
         * the layout's colours on a recycled row.
         */
        private final ColorStateList newPriceColors;

        public CartViewHolder(CardViewItemBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            this.newPriceColors = binding.labelTwo.getTextColors();
            // A click anywhere on the row opens that item by id.
            binding.getRootView().setOnClickListener(view -> {
                // NO_POSITION means the holder has no current adapter position, for example while
                // its item is being removed; the tap is then ignored rather than read at -1.
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onItemClick(((CartItem) getItem(position)).getDb_id());
            });
            // Remove action: asks the listener for quantity 0 instead of changing the list here.
            binding.captionText.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onQuantityChanged(((CartItem) getItem(position)).getDb_id(), 0);
            });
            binding.arrowImage.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                CartItem item = (CartItem) getItem(position);
                // Increment capped at the item's limit. With quantity 3 and limit 5, a tap
                // requests 4; at 5, no request is made and a toast is shown.
                if (item.getQuantity() < item.getMaxQuantityLimit()) {
                    listener.onQuantityChanged(item.getDb_id(), item.getQuantity() + 1);
                    return;
                }
                Context context = binding.getRootView().getContext();
                ToastUtilsKt.showToast(R.string.max_quantity_reached, context);
            });
            binding.previewImage.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                CartItem item = (CartItem) getItem(position);
                // Decrement stops at 1, so a tap at quantity 1 does nothing; removal goes through
                // captionText.
                if (item.getQuantity() > 1) {
                    listener.onQuantityChanged(item.getDb_id(), item.getQuantity() - 1);
                }
            });
        }

        /**
         * Every view is set or hidden on each call, since a recycled holder still carries the
         * previous item's visibility, text and colour.
         */
        public final void bind(CartItem current) {
            CardViewItemBinding itemBinding = this.binding;
            Glide.with(itemBinding.getRootView().getContext()).load(current.getArticleDetails().getUrl()).into(itemBinding.iconEnd);
            itemBinding.labelOne.setText(current.getArticleDetails().getBrandAndName());
            itemBinding.subtitleText.setText(current.getArticleDetails().getClassifiers());
            itemBinding.headerText.setText(String.valueOf(current.getQuantity()));
            View limitedPrice = itemBinding.badgeImage;
            limitedPrice.setVisibility(current.getArticleDetails().isPriceLimited() ? View.VISIBLE : View.GONE);
            ImageView imageView = itemBinding.rightIcon;
            Context context = itemBinding.getRootView().getContext();
            imageView.setImageDrawable(current.getDeliveryIcon(context));
            itemBinding.titleText.setText(current.getDeliveryType());
            View discountCartLbl = itemBinding.detailText;
            // detailText is both the cart BF badge and its label. Its visibility follows the cart
            // indicator, and its text is always filled; for example, 15 becomes "15%" inside the
            // string resource.
            discountCartLbl.setVisibility(current.getBfDiscountIndicatorCart() ? View.VISIBLE : View.GONE);
            TextView textView = itemBinding.detailText;
            String string = itemBinding.getRootView().getContext().getString(R.string.special_bottom_discount_percentage, new StringBuilder().append(current.getBfDiscountPercentageCart()).append('%').toString());
            textView.setText(string);
            String saleDiscountType = current.getSaleDiscountType();
            // Objects.equals tolerates a null type, which falls to the last branch and hides both
            // labels. "Baby club" shows priceText, "Akcija" shows statusText, and each hides the
            // other.
            if (Objects.equals(saleDiscountType, "Baby club")) {
                View discountBc = itemBinding.priceText;
                discountBc.setVisibility(View.VISIBLE);
                itemBinding.priceText.setText(ToastUtilsKt.negativePercent(current.getSaleDiscountPercentage()));
                View discountSale = itemBinding.statusText;
                discountSale.setVisibility(View.GONE);
            } else {
                if (Objects.equals(saleDiscountType, "Akcija")) {
                    View discountSale2 = itemBinding.statusText;
                    discountSale2.setVisibility(View.VISIBLE);
                    itemBinding.statusText.setText(ToastUtilsKt.negativePercent(current.getSaleDiscountPercentage()));
                    View discountBc2 = itemBinding.priceText;
                    discountBc2.setVisibility(View.GONE);
                }
                else{
                View discountBc2 = itemBinding.priceText;
                discountBc2.setVisibility(View.GONE);
                View discountSale3 = itemBinding.statusText;
                discountSale3.setVisibility(View.GONE);}

            }


            // A BF discount, from either the article or the cart, wins over a sale discount: the
            // full price is struck through, and the arrow and discounted price show in red_bf.
            // Returning early keeps the later branches from overwriting these views.
            if (current.getBfDiscountIndicatorArticle() || current.getBfDiscountIndicatorCart()) {
                AppCompatTextView oldPrice = itemBinding.labelThree;
                ListDecoratorKt.setPriceText(oldPrice, current.getFullPrice(), true);
                View arrow = itemBinding.leftIcon;
                arrow.setVisibility(View.VISIBLE);
                View newPrice = itemBinding.labelTwo;
                newPrice.setVisibility(View.VISIBLE);
                itemBinding.labelTwo.setText(PriceFormatter.format(current.getDiscountedPrice()));
                itemBinding.labelTwo.setTextColor(ContextCompat.getColor(itemBinding.getRootView().getContext(), R.color.red_bf));
                return;
            }
            // Same strike-through layout, with the new price in its own colour again.
            if (current.getSaleDiscountIndicator()) {
                AppCompatTextView oldPrice2 = itemBinding.labelThree;
                ListDecoratorKt.setPriceText(oldPrice2, current.getFullPrice(), true);
                View arrow2 = itemBinding.leftIcon;
                arrow2.setVisibility(View.VISIBLE);
                View newPrice2 = itemBinding.labelTwo;
                newPrice2.setVisibility(View.VISIBLE);
                itemBinding.labelTwo.setText(PriceFormatter.format(current.getDiscountedPrice()));
                itemBinding.labelTwo.setTextColor(newPriceColors);
                return;
            }
            // No discount: plain full price. The strike-through and the arrow and new-price views
            // are reset because a recycled row may have shown a discount.
            itemBinding.labelThree.setText(PriceFormatter.format(current.getFullPrice()));
            AppCompatTextView oldPrice3 = itemBinding.labelThree;
            ListDecoratorKt.removeStrikeThrough(oldPrice3);
            View arrow3 = itemBinding.leftIcon;
            arrow3.setVisibility(View.GONE);
            View newPrice3 = itemBinding.labelTwo;
            newPrice3.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks receive db ids, not positions; quantity 0 comes from the remove tap.
     */
    public interface CartListener {
        void onQuantityChanged(int dbId, int quantity);

        void onItemClick(int dbId);
    }

    public CartAdapter(CartListener listener) {
        super(new CartDiffCallback());
        this.listener = listener;
    }

    public void bindItem(CartViewHolder holder, int position) {
        Object item = getItem(position);
        holder.bind((CartItem) item);
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        CardViewItemBinding binding = CardViewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CartViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder here comes from onCreateViewHolder, which only creates CartViewHolder
        // instances.
        bindItem((CartViewHolder) holder, position);
    }
}
