/*
 * Wraps another FragmentPagerAdapter so a ViewPager can cycle through its pages, adding one extra
 * position at each end when the delegate has two or more pages. Each virtual position is turned
 * into a delegate index by PageIndex.getRealPosition, and the fragment is built by the delegate.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import loop.PageIndex;

public final class LoopFragmentPagerAdapter extends FragmentPagerAdapter {

    private final FragmentPagerAdapter delegate;

    public LoopFragmentPagerAdapter(FragmentPagerAdapter pagerAdapter, FragmentManager fm) {
        // The 1 selects the library's resume-only-current-fragment behavior.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(pagerAdapter, "pagerAdapter");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.delegate = pagerAdapter;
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
        return this.delegate.getPageWidth(position);
    }

    @Override
    public Fragment getItem(int position) {
        int realPosition = PageIndex.INSTANCE.getRealPosition(this.delegate, position);
        Fragment fragment = this.delegate.getItem(realPosition);

        Intrinsics.checkNotNullExpressionValue(fragment, "getItem(...)");

        return fragment;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }
}
