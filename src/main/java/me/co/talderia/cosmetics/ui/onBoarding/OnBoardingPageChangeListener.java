/*
 * Responds to page selection in the onboarding pager by toggling the dots indicator and the finish
 * button in the shared binding. Scroll callbacks are ignored.
 */
package me.co.talderia.cosmetics.ui.onBoarding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ui.binding.DotsPagerButtonBinding;

public final class OnBoardingPageChangeListener implements ViewPager.OnPageChangeListener {
    final DotsPagerButtonBinding binding;

    OnBoardingPageChangeListener(DotsPagerButtonBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // The last page shows the button in place of the dots.
    @Override
    public void onPageSelected(int position) {
        // Position 2 is the last of the three pages. The dots use GONE there, but the button uses
        // INVISIBLE on other pages, so it still keeps its space in the layout.
        binding.dotsIndicator.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
        binding.button.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
    }
}
