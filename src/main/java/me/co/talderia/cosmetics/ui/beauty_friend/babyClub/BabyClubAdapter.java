/*
 * RecyclerView adapter that shows each BabyPartner as an image and reports taps to a
 * PartnerSelectListener. onCreateViewHolder inflates an image item, and the holder wires its root
 * click to onItemClick, which looks up the partner at the holder's current position.
 * onBindViewHolder delegates to bindHolder, which loads the partner's logo with Glide. The list is
 * stored as passed, so changes to it need a notify call to reach the view.
 */
package me.co.talderia.cosmetics.ui.beauty_friend.babyClub;

import app.ui.binding.ImageItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.BabyPartner;

public final class BabyClubAdapter extends RecyclerView.Adapter {
   /**
    * The list is raw, and elements are cast to BabyPartner on bind and on click, so any other
    * element type throws ClassCastException there.
    */
   private final List items;
   private final BabyClubAdapter.PartnerSelectListener listener;

   public BabyClubAdapter(List items, BabyClubAdapter.PartnerSelectListener listener) {
      Intrinsics.checkNotNullParameter(items, "items");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.items = items;
      this.listener = listener;
   }

   private static final void onItemClick(BabyClubAdapter adapter, BabyClubAdapter.PartnerViewHolder holder, View view) {
      // The position is read at tap time, so a row that moved after binding still maps to its
      // current partner. NO_POSITION (-1), seen while the item is being removed or a layout is
      // pending, returns early instead of calling get(-1).
      int position = holder.getAdapterPosition();
      if (position == RecyclerView.NO_POSITION) {
         return;
      }
      adapter.listener.onPartnerSelected((BabyPartner)adapter.items.get(position));
   }

   public void bindHolder(BabyClubAdapter.PartnerViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bind((BabyPartner)this.items.get(position));
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public BabyClubAdapter.PartnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ImageItemBinding binding = ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new BabyClubAdapter.PartnerViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindHolder((BabyClubAdapter.PartnerViewHolder)holder, position);
   }

   public interface PartnerSelectListener {
      void onPartnerSelected(BabyPartner partner);
   }

   public final class PartnerViewHolder extends RecyclerView.ViewHolder {
      private final ImageItemBinding binding;

      public PartnerViewHolder(ImageItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
         BabyClubAdapter.PartnerViewHolder holder = this;
         // The click listener is set once per holder and reads the position on each tap, so it
         // stays correct when the holder is rebound to another partner.
         binding.getRoot().setOnClickListener(view -> onItemClick(BabyClubAdapter.this, holder, view));
      }

      public final void bind(BabyPartner current) {
         Intrinsics.checkNotNullParameter(current, "current");
         String babyClubLogo = current.getBabyClubLogo();
         String logo = babyClubLogo;
         // The general logo is used when no baby club logo is set; if both are null, null is
         // handed to Glide's load.
         if (babyClubLogo == null) {
            logo = current.getLogo();
         }

         Glide.with(this.binding.getRoot().getContext()).load(logo).into(this.binding.thumbnail);
      }
   }
}
