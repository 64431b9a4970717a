/*
 * Keeps a brand card's text and icons in step with its image pager. When a page is selected, it
 * first reports the first article's db id and the new page to the listener, then restyles the card
 * for the article on that page. The listener, items holder and card binding are all fixed when it
 * is built, and the view holder's bind registers it on the pager.
 */
package brands;

import app.ui.binding.SliderCardBinding;

import androidx.viewpager.widget.ViewPager;

import me.co.talderia.cosmetics.models.ItemsHolder;
import me.co.talderia.cosmetics.R;

public final class BrandPageChangeListener implements ViewPager.OnPageChangeListener {
    final BrandViewHolder.BrandListener listener;
    final ItemsHolder holder;
    final SliderCardBinding binding;

    /**
     * Package-private and created anew on every bind, so it always refers to the items holder the
     * card currently shows.
     */
    BrandPageChangeListener(BrandViewHolder.BrandListener listener, ItemsHolder itemsHolder, SliderCardBinding sliderCardBinding) {
        this.listener = listener;
        this.holder = itemsHolder;
        this.binding = sliderCardBinding;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Reports the page and shows price, name, wishlist icon and cart frame of the article at that position.
    @Override
    public void onPageSelected(int position) {
        listener.onPageChanged(holder.getArticles().get(0).getDb_id(), position);
        // A position at or past the article count leaves price, name, favorite and cart views
        // unchanged.
        if (holder.getArticles().size() > position) {
            holder.getArticles().get(position).showPrices(binding.getRoot().getContext(), binding.priceTxt, binding.salesPriceTxt);
            binding.header1Txt.setText(holder.getArticles().get(position).getFullName());
            binding.mediaView.setImageResource(holder.getArticles().get(position).getFavorite_lists_count() > 0 ? R.drawable.ic_favorite_filled : R.drawable.ic_favorite_outlined);
            binding.imageLayoutContainer.setBackgroundResource(holder.getArticles().get(position).isAlreadyInCart() ? R.drawable.in_cart_btn_item : R.drawable.not_in_cart_btn_item);
        }
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }
}
