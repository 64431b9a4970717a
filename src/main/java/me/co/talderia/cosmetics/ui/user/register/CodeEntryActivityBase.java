/*
 * Injects CodeEntryActivity through Hilt's generated component. The constructor registers a
 * listener that calls inject() once the context exists, and a flag stops a second injection.
 */
package me.co.talderia.cosmetics.ui.user.register;

import android.content.Context;

import app.core2.BaseActivity;

import codeentry.CodeEntryActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class CodeEntryActivityBase extends BaseActivity {

  private boolean mInjected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  CodeEntryActivityBase() {
    _setupInjection();
  }

  private void _setupInjection() {
    // Fires during ComponentActivity.onCreate, so injected fields are set before subclass code
    // after super.onCreate runs.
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
      ((CodeEntryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCodeEntryActivity((CodeEntryActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
