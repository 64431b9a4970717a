/*
 * Slides the dividerTop view sideways while the pager scrolls, and passes each selected page to
 * TabbedFragment.selectTab.
 */
package app.tabs;

import app.ui.binding.PagerScreenBinding;

import androidx.viewpager.widget.ViewPager;

public final class TabPageListener implements ViewPager.OnPageChangeListener {
   final PagerScreenBinding binding;
   final TabbedFragment fragment;

   TabPageListener(PagerScreenBinding binding, TabbedFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      // Offsets of 0 and the full pager width are skipped. For example, with layoutContent 1000
      // px, pager 1000 px and offset 250, translationX becomes 500 × 0.25 = 125. The half width
      // uses integer division, so a width of 1001 gives 500.
      if (positionOffsetPixels != this.binding.pager.getWidth() && positionOffsetPixels != 0) {
         PagerScreenBinding screenBinding = this.binding;
         screenBinding.dividerTop.setTranslationX((float)(screenBinding.layoutContent.getWidth() / 2) * ((float)positionOffsetPixels / (float)this.binding.pager.getWidth()));
      }

   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   @Override
   public void onPageSelected(int position) {
      this.fragment.selectTab(position);
   }
}
