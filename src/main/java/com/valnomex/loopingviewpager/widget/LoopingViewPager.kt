/*
 * Wraps any PagerAdapter in a looping adapter and hides that wrapping from callers, so the
 * adapter, current item and page listeners they see use real pages while the base ViewPager works
 * with wrapped indices. Fragment adapters get fragment-aware wrappers, built with a
 * FragmentManager read by reflection. An internal listener waits for scrolling to stop and, if the
 * pager rests on the first or last wrapped page, jumps without animation to the matching inner
 * page. A DataSetObserver on the real adapter forwards its changes to the wrapper.
 */
package com.valnomex.loopingviewpager.widget

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import loop.PageIndex
import app.pager.LoopFragmentPagerAdapter
import app.pager.LoopFragmentStatePagerAdapter
import app.pager.LoopPageChangeListener
import app.pager.LoopPagerAdapter

class LoopingViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var originalAdapter: PagerAdapter? = null
    private var wrappedAdapter: PagerAdapter? = null
    /**
     * Maps each caller's listener to the wrapper registered with the base class, so removal can
     * find it. A listener not added through this class is not in the map, and removing it does
     * nothing.
     */
    private val observers = HashMap<OnPageChangeListener, LoopPageChangeListener>()
    private var originalObserver: DataSetObserver? = null

    init {
        // Registered on the base class directly, so it is neither wrapped nor in the map and
        // cannot be removed through removeOnPageChangeListener.
        super.addOnPageChangeListener(PageListener(this))
    }

    fun getSuperCurrentItem() = super.getCurrentItem()

    private fun findFragmentManager(adapter: PagerAdapter):FragmentManager {
        // mFragmentManager is declared on the library base class, so it is looked up there
        // rather than on the runtime class.
        val owner = if (adapter is FragmentPagerAdapter) FragmentPagerAdapter::class.java else FragmentStatePagerAdapter::class.java
        // Throws NoSuchFieldException if the base class has no field of that name. It is only
        // called for the two fragment adapter types.
        val field = owner.getDeclaredField("mFragmentManager")
        field.isAccessible = true
        return field.get(adapter) as FragmentManager
    }

    private fun releaseOriginalObserver() {
        originalObserver?.let { originalAdapter?.unregisterDataSetObserver(it) }
        originalObserver = null
    }

    private fun installAdapter(wrapped: PagerAdapter, original: PagerAdapter) {
        // Unregisters from the previous real adapter before originalAdapter is overwritten;
        // otherwise that observer would stay attached to the old adapter.
        releaseOriginalObserver()
        wrappedAdapter = wrapped
        originalAdapter = original
        super.setAdapter(wrappedAdapter)
        originalObserver = OriginalAdapterObserver(wrapped).also { original.registerDataSetObserver(it) }

        //fix init state
        super.setCurrentItem(1, false)
        // Re-applies index 1 after layout, but only when there is more than one real page.
        post { resetPosition(original) }
    }

    private class OriginalAdapterObserver(private val wrapped: PagerAdapter) : DataSetObserver() {
        override fun onChanged() {
            wrapped.notifyDataSetChanged()
        }

        override fun onInvalidated() {
            wrapped.notifyDataSetChanged()
        }
    }

    private fun resetPosition(originalAdapter: PagerAdapter) {
        if (originalAdapter.count > 1) {
            super.setCurrentItem(1, false)
        }
    }

    private fun jumpAtLoopEdge(i: Int) {
        val count = if (wrappedAdapter != null) wrappedAdapter!!.count else 0
        if (count > 1) {
            // Example: with 5 wrapped pages, resting on 0 jumps to 3 and resting on 4 jumps to 1.
            // Other indices, and wrapped counts of 0 or 1, are left alone.
            when (i) {
                0 -> super.setCurrentItem(count - 2, false)
                count - 1 -> super.setCurrentItem(1, false)
            }
        }
    }

    // moves from the duplicated edge pages back to their real counterparts
    private class PageListener(private val pager: LoopingViewPager): ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                pager.jumpAtLoopEdge(pager.getSuperCurrentItem())
            }
        }

    }

    override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        val loopChangeListener = observers.remove(listener)
        if (loopChangeListener != null) {
            super.removeOnPageChangeListener(loopChangeListener)
        }
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        val count = adapter?.count ?: 0
        // adapter and currentItem are the overridden real-page values here. Asking for page 0
        // while on the last real page goes straight to the base pager at count + 2 instead of
        // through PageIndex.
        if (item == 0 && currentItem == count - 1) {
            super.setCurrentItem(count + 2, smoothScroll)
            return
        }
        super.setCurrentItem(PageIndex.toPagerIndex(originalAdapter, item), smoothScroll)
    }

    override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        val loopChangeListener = LoopPageChangeListener(listener, { originalAdapter })
        observers[listener] = loopChangeListener
        super.addOnPageChangeListener(loopChangeListener)
    }

    override fun getAdapter(): PagerAdapter? {
        return originalAdapter
    }

    override fun getCurrentItem(): Int {
        return PageIndex.getRealPosition(originalAdapter, super.getCurrentItem())
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        if(adapter == null) {
            releaseOriginalObserver()
            originalAdapter = null
            wrappedAdapter = null
            super.setAdapter(null)
            return
        }

        var loopAdapter: PagerAdapter
        loopAdapter = if (adapter is FragmentPagerAdapter) {
            val supportPagerAdapter = adapter as FragmentPagerAdapter
            LoopFragmentPagerAdapter(supportPagerAdapter, findFragmentManager(adapter))
        } else if (adapter is FragmentStatePagerAdapter) {
            val supportStatePagerAdapter = adapter as FragmentStatePagerAdapter
            LoopFragmentStatePagerAdapter(supportStatePagerAdapter, findFragmentManager(adapter))
        } else {
            LoopPagerAdapter(adapter)
        }
        installAdapter(loopAdapter, adapter)
    }

    override fun setCurrentItem(i: Int) {
        super.setCurrentItem(PageIndex.toPagerIndex(originalAdapter, i))
    }
}
