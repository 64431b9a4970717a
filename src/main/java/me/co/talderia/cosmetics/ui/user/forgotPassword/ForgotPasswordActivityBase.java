/*
 * Injects ForgotPasswordActivity through Hilt's generated component. The constructor registers a
 * listener that calls inject() when the context becomes available, and inject() passes the
 * activity to the component's injector only the first time.
 */
package me.co.talderia.cosmetics.ui.user.forgotPassword;

import android.content.Context;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import forgotpassword.ForgotPasswordActivity_GeneratedInjector;

public abstract class ForgotPasswordActivityBase extends BaseActivity {

  /**
   * Flipped before injecting, so a second inject() call skips the injector.
   */
  private boolean mInjected = false;

  ForgotPasswordActivityBase() {
    _setupInjection();
  }

  private void _setupInjection() {
    // Registered in the constructor so it is in place before ComponentActivity.onCreate dispatches
    // context availability.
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
      mInjected = true;
      ((ForgotPasswordActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectForgotPasswordActivity((ForgotPasswordActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
