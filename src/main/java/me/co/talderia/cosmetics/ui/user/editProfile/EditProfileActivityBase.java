/*
 * Injects EditProfileActivity through Hilt's generated component. A listener registered in the
 * constructor calls inject() once the activity has a context, and a flag makes any repeat call do
 * nothing.
 */
package me.co.talderia.cosmetics.ui.user.editProfile;

import android.content.Context;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import editprofile.EditProfileActivity_GeneratedInjector;

public abstract class EditProfileActivityBase extends BaseActivity {

  private boolean mInjected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  EditProfileActivityBase() {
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
      // implement the injector interface, or these casts throw ClassCastException.
      mInjected = true;
      ((EditProfileActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEditProfileActivity((EditProfileActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
