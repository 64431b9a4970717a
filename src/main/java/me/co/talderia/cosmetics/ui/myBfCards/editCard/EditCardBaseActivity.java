/*
 * Arranges dependency injection for the edit card screen. The constructor registers a listener
 * that calls inject once a context is available, and inject has the activity's generated component
 * fill in EditCardActivity.
 */
package me.co.talderia.cosmetics.ui.myBfCards.editCard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import editcard.EditCardComponent;

public abstract class EditCardBaseActivity extends BaseActivity {

    EditCardBaseActivity() {
        super();
        registerInjection();
    }

    // Runs the injection once the context is available
    private void registerInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private boolean injected = false;

    @Override
    protected void inject() {
        // The flag limits injection to a single run, even if inject is called again. The casts
        // assume the runtime object is both a GeneratedComponentManager and an EditCardActivity.
        if (!injected) {
            injected = true;
            ((EditCardComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((EditCardActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
