/*
 * Forwards ViewPager page events to another listener in terms of real pages rather than the looped
 * positions. The adapter is fetched through the getter on every event, so it always reflects the
 * pager's current adapter. onPageSelected records the real page reached at an edge position in
 * lastPosition, so the next matching selection of a middle position is dropped once.
 */
package app.pager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import loop.PageIndex;

/**
 * ViewPager loop pager
 *
 */
public final class LoopPageChangeListener implements ViewPager.OnPageChangeListener {

    private final ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Invoked on each event; it may return null.
     */
    private final Function0 adapterGetter;

    /**
     * Holds -1 when no edge selection is pending.
     */
    private int lastPosition;

    public LoopPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener, Function0 adapterGetter) {
        Intrinsics.checkNotNullParameter(pageChangeListener, "pageChangeListener");
        Intrinsics.checkNotNullParameter(adapterGetter, "adapterGetter");
        this.pageChangeListener = pageChangeListener;
        this.adapterGetter = adapterGetter;
        this.lastPosition = -1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        PagerAdapter pagerAdapter = (PagerAdapter) this.adapterGetter.invoke();

        final int realPosition = PageIndex.INSTANCE.getRealPosition(pagerAdapter, position);

        // A null adapter gives 0.
        final int lastIndex = pagerAdapter != null ? pagerAdapter.getCount() - 1 : 0;

        // scrolling away from the last real page is reported against the first one
        boolean isEdgePosition = realPosition == lastIndex && positionOffset != 0.0f;

        int realScrollPosition = !isEdgePosition ? PageIndex.INSTANCE.getRealPosition(pagerAdapter, position) : 0;

        // Example: with lastIndex 2 and offset 0.25, the listener gets position 0 and offset 1.5.
        float virtualOffset = isEdgePosition ? ((float) lastIndex) * (1.0f - positionOffset) : positionOffset;

        this.pageChangeListener.onPageScrolled(realScrollPosition, virtualOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        this.pageChangeListener.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageSelected(int position) {
        PagerAdapter pagerAdapter = (PagerAdapter) this.adapterGetter.invoke();

        if (pagerAdapter == null) {
            // Without an adapter nothing is reported and lastPosition stays as it was.
            return;
        }

        int realPosition = PageIndex.INSTANCE.getRealPosition(pagerAdapter, position);

        // Uses the count of the adapter the getter returns.
        boolean isEdge = position == 0 || position == pagerAdapter.getCount() + 1;

        if (isEdge) {

            this.pageChangeListener.onPageSelected(realPosition);
            this.lastPosition = realPosition;

        } else {

            // skip the repeated selection that follows a jump from an edge page
            if (realPosition == this.lastPosition) {
                // The suppression applies once; later selections of this page are reported again.
                this.lastPosition = -1;
                return;
            }

            this.pageChangeListener.onPageSelected(realPosition);
            this.lastPosition = -1;
        }
    }
}
