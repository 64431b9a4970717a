/*
 * Supplies ViewPager pages from a list of image URLs, one Glide-loaded ImageView per URL.
 * instantiateItem inflates a page, adds it to the container and returns that view itself as the
 * page key. isViewFromObject matches views to keys by identity, and destroyItem removes them.
 * Tapping a page sends its index to the click listener.
 */
package brands;

import app.ui.binding.ImageViewBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public final class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private final ImageClickListener clickListener;

    private final Context context;
    /**
     * Elements are cast to String in instantiateItem; the list's size is the page count.
     */
    private final List urls;

    public interface ImageClickListener {
        void onImageClick(int position);
    }

    public ImagePagerAdapter(ImageClickListener imageClickListener, Context context, List urls) {
        super();
        clickListener = imageClickListener;
        this.context = context;
        this.urls = urls;
    }

    /**
     * If the click listener is null, taps do nothing.
     */
    private static final void dispatchImageClick(ImagePagerAdapter imagePagerAdapter, int i, View view) {
        ImageClickListener imageClickListener = imagePagerAdapter.clickListener;
        if (imageClickListener != null) {
            imageClickListener.onImageClick(i);
        }
    }

    @Override
    public void destroyItem(ViewGroup collection, int i, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int i) {
        // The view is inflated unattached because ViewPager expects instantiateItem to add it,
        // which happens below with addView.
        ImageViewBinding inflate = ImageViewBinding.inflate(LayoutInflater.from(context), collection, false);
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        String url = (String) urls.get(i);
        ImageView imageView = inflate.image;
        requestManager.load(url).into(imageView);
        // The first image fills the page, the others are shown whole.
        inflate.image.setScaleType(i == 0 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.CENTER_INSIDE);
        inflate.image.setOnClickListener(view -> {
            dispatchImageClick(this, i, view);
        });
        collection.addView(inflate.getRoot());
        ImageView root = inflate.getRoot();
        return root;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
