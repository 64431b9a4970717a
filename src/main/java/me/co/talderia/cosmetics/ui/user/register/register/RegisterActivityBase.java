/*
 * Injects RegisterActivity through Hilt's generated component. The constructor registers a
 * listener that calls inject() when the context becomes available, and a flag keeps injection to
 * the first call.
 */
package me.co.talderia.cosmetics.ui.user.register.register;

import android.content.Context;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import registration.RegisterActivity_GeneratedInjector;

public abstract class RegisterActivityBase extends BaseActivity {

  /**
   * Set before the injector runs, so a repeated inject() call does nothing.
   */
  private boolean mInjected = false;

  RegisterActivityBase() {
    _setupInjection();
  }

  private void _setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Injects the activity's dependencies only once.
  @Override
  protected void inject() {
    if (!mInjected) {
      // This instance must implement GeneratedComponentManagerHolder, and its component must
      // implement the injector interface, or the casts throw ClassCastException.
      mInjected = true;
      ((RegisterActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRegisterActivity((RegisterActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
