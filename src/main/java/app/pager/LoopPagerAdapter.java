/*
 * Wraps another PagerAdapter so a ViewPager can loop, exposing two extra positions when there are
 * at least two real pages. instantiateItem and destroyItem map the pager's virtual position to the
 * delegate index through PageIndex.getRealPosition, so the delegate builds and removes views for
 * its own pages. Other calls, including state saving and the update begin and end calls, are
 * passed straight to the delegate.
 */
package app.pager;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import loop.PageIndex;

public final class LoopPagerAdapter extends PagerAdapter {

    private final PagerAdapter delegate;

    public LoopPagerAdapter(PagerAdapter pagerAdapter) {
        Intrinsics.checkNotNullParameter(pagerAdapter, "pagerAdapter");
        this.delegate = pagerAdapter;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");

        // Mapping here matches instantiateItem, so the delegate gets back the index it created the
        // object for.
        this.delegate.destroyItem(container, PageIndex.INSTANCE.getRealPosition(this.delegate, position), object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
        this.delegate.finishUpdate(container);
    }

    @Override
    public int getCount() {
        int count = this.delegate.getCount();
        // one extra page on each side so the pager can wrap around
        return count > 1 ? count + 2 : count;
    }

    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        return this.delegate.getItemPosition(object);
    }

    @Override
    public float getPageWidth(int position) {
        // The position is passed without mapping to a real index.
        return this.delegate.getPageWidth(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");

        // Both edge positions resolve to a real index, so the delegate creates a fresh object for
        // that page.
        Object item = this.delegate.instantiateItem(container, PageIndex.INSTANCE.getRealPosition(this.delegate, position));
        Intrinsics.checkNotNullExpressionValue(item, "instantiateItem(...)");
        return item;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return this.delegate.isViewFromObject(view, object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

        this.delegate.restoreState(state, loader);

    }

    @Override
    public Parcelable saveState() {
        // Any saved state comes entirely from the delegate.
        return this.delegate.saveState();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // Unlike instantiateItem, the virtual position is passed on unchanged.
        this.delegate.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
        this.delegate.startUpdate(container);
    }
}
