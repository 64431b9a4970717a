package onboarding;

import me.co.talderia.cosmetics.ui.onBoarding.OnBoardingActivity;

/**
 * BaseOnBoardingActivity casts its component to this and calls it once.
 */
public interface OnBoardingInjector {
    void injectActivity(OnBoardingActivity activity);
}
