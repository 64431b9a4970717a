/*
 * Injects dependencies into the onboarding activity once, as soon as the activity first has a
 * context. The constructor registers a context listener that calls inject. inject asks the
 * activity, cast to a Hilt GeneratedComponentManager, for its generated component and uses it as
 * an OnBoardingInjector.
 */
package me.co.talderia.cosmetics.ui.onBoarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import onboarding.OnBoardingInjector;

public abstract class BaseOnBoardingActivity extends BaseActivity {
    /**
     * Guards inject, so repeated context callbacks or direct calls inject only once.
     */
    private boolean injected = false;

    BaseOnBoardingActivity() {
        registerInjector();
    }

    // Injects dependencies as soon as a context is available.
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseOnBoardingActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // The activity must implement GeneratedComponentManager, and its component must be an
            // OnBoardingInjector; otherwise these casts throw.
            OnBoardingInjector activityInjector = (OnBoardingInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
            // At runtime this instance must be an OnBoardingActivity for the cast to hold.
            activityInjector.injectActivity((OnBoardingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
