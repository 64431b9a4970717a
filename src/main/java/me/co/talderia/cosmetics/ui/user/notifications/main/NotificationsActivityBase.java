/*
 * Injects NotificationsActivity through the component's NotificationsInjector. The constructor
 * registers a listener that calls inject() once the context is available, and a flag turns repeat
 * calls into no-ops.
 */
package me.co.talderia.cosmetics.ui.user.notifications.main;

import android.content.Context;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.notifications.NotificationsInjector;

public abstract class NotificationsActivityBase extends BaseActivity {

  private boolean mInjected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  NotificationsActivityBase() {
    _setupInjection();
  }

  private void _setupInjection() {
    // Runs during ComponentActivity.onCreate, so the activity's fields are injected once
    // super.onCreate returns.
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
      ((NotificationsInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((NotificationsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
