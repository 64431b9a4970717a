/*
 * Binds one brand card in a RecyclerView: the brand name and logo, a pager of article images, and
 * price, name, favorite and cart views that follow the current page. bind sets click handlers that
 * read the pager's current item to pick the article. It also installs the pager adapter and a
 * BrandPageChangeListener, then restores the page saved in the caller's map under the first
 * article's db id. Every user action goes out through BrandListener, and the holder keeps no state
 * besides its binding.
 */
package brands;

import app.ui.binding.SliderCardBinding;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import me.co.talderia.cosmetics.models.ItemsHolder;
import me.co.talderia.cosmetics.models.item.Item;
import me.co.talderia.cosmetics.R;

public final class BrandViewHolder extends RecyclerView.ViewHolder {
    private final SliderCardBinding binding;

    /**
     * onPageChanged receives the first article's db id and the page, which is the same key bind
     * later looks up in its position map.
     */
    public interface BrandListener {
        void onAddToCartClick(Item item);

        void onImageSelected(ItemsHolder holder, int position);

        void onFavoriteClick(Item item);

        void onItemInCartClick();

        void onPageChanged(int dbId, int position);
    }

    public BrandViewHolder(SliderCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * A tap anywhere on the card reports the pager's current page as the selected image.
     */
    private static final void handlePagerClick(BrandListener brandListener, ItemsHolder itemsHolder, SliderCardBinding sliderCardBinding, View view) {
        brandListener.onImageSelected(itemsHolder, sliderCardBinding.viewPager.getCurrentItem());
    }

    /**
     * Tapping the title reports page 0, whichever page is showing.
     */
    private static final void handleHeaderClick(BrandListener brandListener, ItemsHolder itemsHolder, View view) {
        brandListener.onImageSelected(itemsHolder, 0);
    }

    /**
     * With no articles there is no page to map to an article, so the tap is ignored.
     */
    private static final void handleFavoriteClick(BrandListener brandListener, ItemsHolder itemsHolder, SliderCardBinding sliderCardBinding, View view) {
        if (itemsHolder.getArticles().isEmpty()) return;
        brandListener.onFavoriteClick(itemsHolder.getArticles().get(sliderCardBinding.viewPager.getCurrentItem()));
    }

    /**
     * An article already in the cart yields onItemInCartClick; any other article is handed to
     * onAddToCartClick.
     */
    private static final void handleCartClick(ItemsHolder itemsHolder, SliderCardBinding sliderCardBinding, BrandListener brandListener, View view) {
        if (itemsHolder.getArticles().isEmpty()) return;
        Item item = itemsHolder.getArticles().get(sliderCardBinding.viewPager.getCurrentItem());
        if (item.isAlreadyInCart()) {
            brandListener.onItemInCartClick();
        } else {
            brandListener.onAddToCartClick(item);
        }
    }

    /**
     * Fills the card from the first article, matching page 0 before the stored page is restored.
     */
    private final void bindPrices(SliderCardBinding sliderCardBinding, ItemsHolder itemsHolder) {
        itemsHolder.getArticles().get(0).showPrices(sliderCardBinding.getRoot().getContext(), sliderCardBinding.priceTxt, sliderCardBinding.salesPriceTxt);
        if (!itemsHolder.getArticles().isEmpty()) {
            itemsHolder.getArticles().get(0).showPrices(sliderCardBinding.getRoot().getContext(), sliderCardBinding.priceTxt, sliderCardBinding.salesPriceTxt);
            sliderCardBinding.header1Txt.setText(itemsHolder.getArticles().get(0).getFullName());
        }
        sliderCardBinding.mediaView.setImageResource(itemsHolder.getArticles().get(0).getFavorite_lists_count() > 0 ? R.drawable.ic_favorite_filled : R.drawable.ic_favorite_outlined);
        sliderCardBinding.imageLayoutContainer.setBackgroundResource(itemsHolder.getArticles().get(0).isAlreadyInCart() ? R.drawable.in_cart_btn_item : R.drawable.not_in_cart_btn_item);
    }

    /**
     * Everything is set again on each bind because recycled holders show other brands; the lambdas
     * capture this bind's itemsHolder.
     */
    public final void bind(ItemsHolder itemsHolder, Map position, BrandListener listener) {
        SliderCardBinding sliderCardBinding = this.binding;
        sliderCardBinding.titleTxt.setText(itemsHolder.getName());
        sliderCardBinding.getRoot().setOnClickListener(view -> {
            handlePagerClick(listener, itemsHolder, sliderCardBinding, view);
        });
        sliderCardBinding.titleTxt.setOnClickListener(view -> {
            handleHeaderClick(listener, itemsHolder, view);
        });
        sliderCardBinding.mediaView.setOnClickListener(view -> {
            handleFavoriteClick(listener, itemsHolder, sliderCardBinding, view);
        });
        sliderCardBinding.imageLayoutContainer.setOnClickListener(view -> {
            handleCartClick(itemsHolder, sliderCardBinding, listener, view);
        });
        com.bumptech.glide.Glide.with(sliderCardBinding.getRoot().getContext()).load(itemsHolder.getBrand_logo()).into(sliderCardBinding.productIcon);
        // With an empty article list, the pager and the price views keep whatever an earlier bind
        // set.
        if (!itemsHolder.getArticles().isEmpty()) {
            bindPrices(this.binding, itemsHolder);
            // One URL per article, in article order, so pager page n shows article n.
            ArrayList arrayList = new ArrayList();
            Iterator<Item> it = itemsHolder.getArticles().iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getUrl());
            }
            ViewPager viewPager = sliderCardBinding.viewPager;
            ImageClickForwarder imageClickForwarder = new ImageClickForwarder(listener, itemsHolder);
            Context context = sliderCardBinding.getRoot().getContext();
            viewPager.setAdapter(new ImagePagerAdapter(imageClickForwarder, context, arrayList));
            // Drops the previous bind's listeners; attachViewPager below adds the dots' own back.
            sliderCardBinding.viewPager.clearOnPageChangeListeners();
            sliderCardBinding.viewPager.addOnPageChangeListener(new BrandPageChangeListener(listener, itemsHolder, sliderCardBinding));
            sliderCardBinding.pagerDots.attachViewPager(sliderCardBinding.viewPager);
            // Page stored for the first article's db id; falls back to the first page.
            Integer num = (Integer) position.get(itemsHolder.getArticles().get(0).getDb_id());
            int intValue = num != null ? num : 0;
            // Example: a stored page of 3 with 2 articles falls back to page 0. The listener is
            // already attached, so a page change here fires onPageSelected and restyles the card.
            if (itemsHolder.getArticles().size() > intValue) {
                sliderCardBinding.viewPager.setCurrentItem(intValue, false);
            } else {
                sliderCardBinding.viewPager.setCurrentItem(0, false);
            }
        }
    }
}
