/*
 * Injects DeleteUserActivity's dependencies through Hilt's generated component. The constructor
 * registers a context-available listener, and that listener calls inject(), which a flag guards.
 */
package me.co.talderia.cosmetics.ui.user.delete;

import android.content.Context;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import deleteuser.DeleteUserActivity_GeneratedInjector;

public abstract class DeleteUserActivityBase extends BaseActivity {

  /**
   * Set before the injector call, so any later inject() call does nothing.
   */
  private boolean mInjected = false;

  DeleteUserActivityBase() {
    _setupInjection();
  }

  private void _setupInjection() {
    // The listener fires during ComponentActivity.onCreate, so injected fields are usable in
    // subclass code that follows super.onCreate.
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
      ((DeleteUserActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDeleteUserActivity((DeleteUserActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
