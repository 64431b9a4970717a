/*
 * Wraps another FragmentStatePagerAdapter so a ViewPager can cycle through its pages, adding one
 * position at each end once the delegate has two or more. PageIndex.getRealPosition turns each
 * virtual position into the delegate index that getItem builds from.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import loop.PageIndex;

public final class LoopFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private final FragmentStatePagerAdapter delegate;

    public LoopFragmentStatePagerAdapter(FragmentStatePagerAdapter pagerAdapter, FragmentManager fm) {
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
}
