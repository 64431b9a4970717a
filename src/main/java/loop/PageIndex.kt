package loop

import androidx.viewpager.widget.PagerAdapter

/**
 * Maps between the real pages of an adapter and the positions of its looping wrapper, which puts a
 * copy of the last page before the first and a copy of the first page after the last. With 3 real
 * pages the wrapper has 5 positions: 0 shows page 2, 1..3 show pages 0..2, 4 shows page 0.
 */
object PageIndex {

    private fun count(adapter: PagerAdapter?) = adapter?.count ?: 0

    /** Wrapper position to real page. Zero or one real page is not wrapped, so nothing moves. */
    fun getRealPosition(adapter: PagerAdapter?, position: Int): Int {
        val count = count(adapter)
        if (count <= 1) return position
        return when (position) {
            0 -> count - 1
            count + 1 -> 0
            else -> position - 1
        }
    }

    /** Real page to wrapper position. */
    fun toPagerIndex(adapter: PagerAdapter?, position: Int) = if (count(adapter) > 1) position + 1 else position
}
