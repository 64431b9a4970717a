/*
 * Hosts onboarding: a three-page ViewPager of OnBoardingPageFragment instances, a dots indicator
 * attached to the pager, and a finish button. OnBoardingPageChangeListener toggles the dots and
 * the button as pages are selected. Tapping the button records completion in AppPreferences and
 * then opens the main tab at index 0.
 */
package me.co.talderia.cosmetics.ui.onBoarding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.core2.BaseActivity;

import app.ui.binding.DotsPagerButtonBinding;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppPreferences;

public final class OnBoardingActivity extends BaseOnBoardingActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DotsPagerButtonBinding binding = DotsPagerButtonBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        setContentView(binding.getRoot());
        configureWindow(false);
        OnBoardingPagerAdapter pagerAdapter = new OnBoardingPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // The listener and the indicator share the same binding, so both act on the same views.
        binding.viewPager.addOnPageChangeListener(new OnBoardingPageChangeListener(binding));
        binding.dotsIndicator.attachViewPager(binding.viewPager);
        binding.button.setOnClickListener(view -> {
            // Completion is stored before navigating, so it is already set by the time the main
            // screen is shown.
            AppPreferences.instance.markOnBoardingComplete();
            getGoTo().showMainTab(0);
        });
    }

    private static final class OnBoardingPagerAdapter extends FragmentStatePagerAdapter {

        public OnBoardingPagerAdapter(FragmentManager fm) {
            super(fm);
            Intrinsics.checkNotNull(fm);
        }

        @Override
        public int getCount() {
            // Must match the last-page index 2 used by OnBoardingPageChangeListener; pages receive
            // positions 0 to 2.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a new fragment that carries its position in its arguments. The state
            // adapter can destroy pages off screen and recreate them later.
            return OnBoardingPageFragment.factory.newInstance(position);
        }
    }

}
