/*
 * Binds the non_swipeable_pager layout, whose root is itself the NonSwipeableViewPager. The
 * binding therefore does no child lookups, and rootView and viewPager refer to the same object.
 * inflate builds the layout and may attach it to a parent, then bind casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.co.talderia.cosmetics.customViews.NonSwipeableViewPager;
import me.co.talderia.cosmetics.R;

public final class NonSwipeablePagerBinding {
  @NonNull
  private final NonSwipeableViewPager rootView;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  private NonSwipeablePagerBinding(@NonNull NonSwipeableViewPager rootView,
      @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @NonNull
  public NonSwipeableViewPager getRootView() {
    return rootView;
  }

  @NonNull
  public static NonSwipeablePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonSwipeablePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.non_swipeable_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonSwipeablePagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is done because the root is the pager; a root of any other class fails this cast
    // with ClassCastException.
    NonSwipeableViewPager viewPager = (NonSwipeableViewPager) rootView;

    return new NonSwipeablePagerBinding((NonSwipeableViewPager) rootView, viewPager);
  }
}
