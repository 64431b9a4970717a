/*
 * Splash screen that shows an empty root layout, subscribes to the FCM topic named by the
 * configured app name, and after 500 ms opens the next screen. openNextScreen checks login first,
 * then onboarding, so a logged-in user goes to main tab 0 even if onboarding was never marked
 * done.
 */
package me.co.talderia.cosmetics.ui.splash;

import app.core.AppPreferences;

import app.core.ApiConfig;

import app.ui.binding.ConstraintRootBinding;

import app.core2.BaseActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;

public final class StartActivity extends StartActivityBase {
    /**
     * Order of the checks: logged in leads to main tab 0, otherwise onboarding done leads to the
     * login tab, otherwise onboarding is shown.
     */
    private static final void openNextScreen(StartActivity activity) {
        if (AppPreferences.instance.isLoggedIn()) {
            activity.getGoTo().showMainTab(0);
        } else if (AppPreferences.instance.isOnboardingDone()) {
            // Login is the main screen's last tab; onboarding is shown once, before it.
            activity.getGoTo().showLoginTab();
        } else {
            activity.getGoTo().showOnBoarding();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ConstraintRootBinding.inflate(getLayoutInflater()).getRoot());
        setStatusBar(false);
        FirebaseMessaging.getInstance().subscribeToTopic(ApiConfig.instance.getAppName());
        final StartActivity startActivity = this;
        // leave the splash screen after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StartActivity.openNextScreen(startActivity);
            }
        }, 500L);
    }
}
