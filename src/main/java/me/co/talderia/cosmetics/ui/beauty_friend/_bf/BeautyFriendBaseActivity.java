/*
 * Base activity that injects dependencies into BFActivity through the Hilt-generated
 * BeautyFriendComponent. The constructor registers a context-available listener, which
 * ComponentActivity fires during onCreate, and that listener calls inject.
 */
package me.co.talderia.cosmetics.ui.beauty_friend._bf;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import beautyfriend.BeautyFriendComponent;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BeautyFriendBaseActivity extends BaseActivity {
   private boolean injected = false;

   BeautyFriendBaseActivity() {
      this.registerInjection();
   }

   // Injects dependencies as soon as the activity has a context.
   private void registerInjection() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            BeautyFriendBaseActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      // The flag makes a second call a no-op. Casting this to BFActivity requires the runtime
      // instance to be a BFActivity; any other subclass throws ClassCastException here.
      if (!this.injected) {
         this.injected = true;
         ((BeautyFriendComponent)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((BFActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
