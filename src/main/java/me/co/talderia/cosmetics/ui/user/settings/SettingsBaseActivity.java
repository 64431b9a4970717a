package me.co.talderia.cosmetics.ui.user.settings;

import app.cosmetics.data.ProfileSettingsInjector;
import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base for ProfileSettingsActivity; the injector call requires the concrete activity to
 * be a ProfileSettingsActivity.
 */
public abstract class SettingsBaseActivity extends BaseActivity {
    private boolean injected = false;

    // Injects the activity's dependencies only once.
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ProfileSettingsInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ProfileSettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
