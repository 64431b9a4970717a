/*
 * Screen that hosts PartnersFragment in a frame container under the base toolbar, with elevation
 * applied, and handles the home action as back.
 */
package me.co.talderia.cosmetics.ui.beauty_friend.partners;

import android.os.Bundle;
import android.view.MenuItem;

import app.core2.BaseActivity;
import app.ui.binding.FrameBinding;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.R;

import app.partners.PartnersFragment;

public final class PartnersActivity extends PartnersBaseActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      FrameBinding binding = FrameBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      this.setContentView(binding.getRoot());
      this.applyElevation();
      setupToolbar(true);
      // The fragment is added only on first creation. After a recreate, the fragment manager
      // restores the existing one, and replacing it again would throw away its restored state.
      if (savedInstanceState == null) {
         this.getSupportFragmentManager().beginTransaction().replace(R.id.container, new PartnersFragment()).commit();
      }

   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // The toolbar's home item (android.R.id.home) goes back through onBackPressed and is
      // consumed; every other item falls through to the base class.
      if (item.getItemId() == android.R.id.home) {
         this.onBackPressed();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }
}
