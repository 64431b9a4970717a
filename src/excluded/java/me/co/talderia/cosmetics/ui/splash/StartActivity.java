package me.co.talderia.cosmetics.ui.splash;

import app.core.AppPreferences;

import app.core.ApiConfig;

import app.ui.binding.ConstraintRootBinding;

import app.core2.BaseActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Splash screen that goes to the main screen or to login, depending on the stored login state.
 */
public final class StartActivity extends StartActivityBase {
    private static final void openNextScreen(StartActivity activity) {
        // The login state is read when the delay ends, not when the activity is created.
        if (AppPreferences.instance.isLoggedIn()) {
            activity.getGoTo().navigateTo(0);
        } else {
            activity.getGoTo().navigateToLogin();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ConstraintRootBinding.inflate(getLayoutInflater()).getRoot());
        BaseActivity.setStatusBar$default(this, false, null, 2, null);
        // The app subscribes to a push topic named after the app on every launch, and it does this
        // before the delay starts.
        FirebaseMessaging.getInstance().subscribeToTopic(ApiConfig.INSTANCE.getAppName());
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
