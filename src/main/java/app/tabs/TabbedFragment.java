/*
 * Shows a two-page pager: page 0 is an ItemListFragment and page 1 is a FavoritesFragment. The
 * title and subtitle headers switch pages when clicked. Page changes reach selectTab through
 * TabPageListener, which recolours the headers. binding is set in onViewCreated, and
 * setupViewPager runs from there or from setUserVisibleHint once the fragment is visible.
 */
package app.tabs;

import app.ui.binding.PagerScreenBinding;
import app.core2.BaseFragment;
import app.favorites.FavoritesFragment;
import app.ui.ItemListFragment;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import me.co.talderia.cosmetics.R;

public final class TabbedFragment extends HiltBaseFragment {
   /**
    * Null until onViewCreated; every read checks it and throws an uninitialized-property exception
    * if it is still null.
    */
   private PagerScreenBinding binding;

   public TabbedFragment() {
      super(R.layout.pager_screen);
   }

   /**
    * Runs from setUserVisibleHint, so binding must already be set by onViewCreated or this throws.
    * Each call installs a new adapter and replaces any earlier page-change listener.
    */
   private final void setupViewPager() {
      PagerScreenBinding screenBinding = this.binding;
      if (screenBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         screenBinding = null;
      }

      PagerScreenBinding pagerBinding = screenBinding;
      // Both click handlers capture this binding instance rather than rereading the field.
      screenBinding.textTitle.setOnClickListener(view -> onTitleClick(pagerBinding, view));
      screenBinding.textSubtitle.setOnClickListener(view -> onSubtitleClick(pagerBinding, view));
      // Each setup builds a fresh adapter on the child fragment manager.
      TabPagerAdapter adapter = new TabPagerAdapter(this.getChildFragmentManager());
      screenBinding.pager.setAdapter(adapter);
      // Clearing first keeps a single TabPageListener attached when setup runs more than once.
      screenBinding.pager.clearOnPageChangeListeners();
      screenBinding.pager.addOnPageChangeListener(new TabPageListener(screenBinding, this));
   }

   private static final void onTitleClick(PagerScreenBinding binding, View view) {
      // Acts only from page 1 and smooth-scrolls to page 0; on page 0 nothing happens.
      if (binding.pager.getCurrentItem() == 1) {
         binding.pager.setCurrentItem(0, true);
      }

   }

   private static final void onSubtitleClick(PagerScreenBinding binding, View view) {
      // Acts only from page 0 and smooth-scrolls to page 1.
      if (binding.pager.getCurrentItem() == 0) {
         binding.pager.setCurrentItem(1, true);
      }

   }

   /**
    * The header of the selected page gets colour R.color.screen_accent, and the other header keeps
    * R.color.text_neutral. Position 0 highlights the title; any other position highlights the subtitle.
    */
   final void selectTab(int position) {
      PagerScreenBinding screenBinding = this.binding;
      if (screenBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         screenBinding = null;
      }

      screenBinding.pager.setCurrentItem(position, true);
      PagerScreenBinding titleBinding = this.binding;
      if (titleBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         titleBinding = null;
      }

      TextView title = titleBinding.textTitle;
      FragmentActivity activity = this.requireActivity();
      int titleColor = R.color.text_neutral;
      int subtitleColor = R.color.text_neutral;
      // For example, position 1 leaves the title neutral and makes the subtitle the accent colour,
      // while position 0 does the reverse.
      if (position == 0) {
         titleColor = R.color.screen_accent;
      }

      title.setTextColor(ContextCompat.getColor(activity, titleColor));
      PagerScreenBinding subtitleBinding = this.binding;
      if (subtitleBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         subtitleBinding = null;
      }

      TextView subtitle = subtitleBinding.textSubtitle;
      activity = this.requireActivity();
      if (position != 0) {
         subtitleColor = R.color.screen_accent;
      }

      subtitle.setTextColor(ContextCompat.getColor(activity, subtitleColor));
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      // The pager is set up when the fragment becomes visible; before the view exists, onViewCreated does it.
      if (isVisibleToUser && this.binding != null) {
         this.setupViewPager();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // binding must be assigned before setupViewPager, which reads it.
      this.binding = PagerScreenBinding.bind(view);
      if (this.getUserVisibleHint()) {
         this.setupViewPager();
      }
   }

   private static final class TabPagerAdapter extends FragmentPagerAdapter {
      public TabPagerAdapter(FragmentManager fragmentManager) {
         super(fragmentManager);
         Intrinsics.checkNotNull(fragmentManager);
      }

      @Override
      public int getCount() {
         // Fixed at two pages, matching the 0/1 checks in the header clicks and in selectTab.
         return 2;
      }

      @Override
      public BaseFragment getItem(int position) {
         // Any position other than 0 yields a FavoritesFragment; getCount keeps positions to 0 and
         // 1.
         if (position == 0) {
            return new ItemListFragment();
         } else {
            return new FavoritesFragment();
         }
      }
   }
}
