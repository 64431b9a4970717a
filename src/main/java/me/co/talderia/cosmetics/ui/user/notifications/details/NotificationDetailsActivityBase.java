/*
 * Injects NotificationDetailsActivity through Hilt's generated component. A listener added in the
 * constructor runs inject() when the activity's context is ready, and inject() forwards the
 * activity to the generated injector only the first time.
 */
package me.co.talderia.cosmetics.ui.user.notifications.details;

import android.content.Context;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import notificationdetails.NotificationDetailsActivity_GeneratedInjector;

public abstract class NotificationDetailsActivityBase extends BaseActivity {

  /**
   * Guards against injecting the same activity twice if inject() is called again.
   */
  private boolean mInjected = false;

  NotificationDetailsActivityBase() {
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
      // Both casts assume this instance holds a Hilt component and that the component implements
      // the injector interface; otherwise they throw ClassCastException.
      mInjected = true;
      ((NotificationDetailsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNotificationDetailsActivity((NotificationDetailsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
