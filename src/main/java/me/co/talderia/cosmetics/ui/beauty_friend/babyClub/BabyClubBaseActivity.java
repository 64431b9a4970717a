/*
 * Base activity that injects BabyClubActivity through the Hilt-generated BabyClubComponent. The
 * constructor registers a listener that runs inject when ComponentActivity dispatches context
 * availability during onCreate.
 */
package me.co.talderia.cosmetics.ui.beauty_friend.babyClub;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import babyclub.BabyClubComponent;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BabyClubBaseActivity extends BaseActivity {
   private boolean injected = false;

   BabyClubBaseActivity() {
      this.registerInjection();
   }

   // Injects dependencies as soon as the activity has a context.
   private void registerInjection() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            BabyClubBaseActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      // The flag lets injection happen once per instance. The cast to BabyClubActivity means any
      // other subclass would throw ClassCastException here.
      if (!this.injected) {
         this.injected = true;
         ((BabyClubComponent)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((BabyClubActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
