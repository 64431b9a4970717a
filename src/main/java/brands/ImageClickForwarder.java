/*
 * Turns the pager adapter's image-tap callback into BrandListener.onImageSelected, passing along
 * the items holder it was built with and the tapped page index.
 */
package brands;

import me.co.talderia.cosmetics.models.ItemsHolder;

public final class ImageClickForwarder implements ImagePagerAdapter.ImageClickListener {
    final BrandViewHolder.BrandListener listener;
    final ItemsHolder holder;

    ImageClickForwarder(BrandViewHolder.BrandListener listener, ItemsHolder itemsHolder) {
        this.listener = listener;
        this.holder = itemsHolder;
    }

    @Override
    public void onImageClick(int position) {
        listener.onImageSelected(holder, position);
    }
}
