/*
 * Binds CartAddress items to text-and-image rows and forwards taps to an AddressListener. A row
 * tap goes through onItemClick, which re-reads the item at the holder's binding position. bind
 * fills the address text, a checked or unchecked icon and the default label's visibility, and sets
 * an edit handler that captures the address it was bound to.
 */
package me.co.talderia.cosmetics.ui.cart.address.list;

import app.ui.binding.ConstraintTextImageBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.cart.CartAddress;
import me.co.talderia.cosmetics.R;

/**
 * Lists cart addresses. Tapping a row selects it and tapping imageText edits it. items is kept
 * as passed, so edits to it need a notify call.
 */
public final class CartAddressAdapter extends RecyclerView.Adapter {
   /**
    * The list is raw, and elements are cast to CartAddress on bind and on click, so any other
    * element type throws ClassCastException.
    */
   private final List items;
   private final CartAddressAdapter.AddressListener listener;

   public CartAddressAdapter(List items, CartAddressAdapter.AddressListener listener) {
      Intrinsics.checkNotNullParameter(items, "items");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.items = items;
      this.listener = listener;
   }

   /**
    * The address comes from the lambda set at bind time rather than from items, so the handler
    * reports whichever address the row last displayed.
    */
   private static final void onEditClick(CartAddressAdapter adapter, CartAddress address, View view) {
      adapter.listener.onAddressEdit(address);
   }

   private static final void onItemClick(CartAddressAdapter adapter, CartAddressAdapter.AddressViewHolder holder, View view) {
      // The binding position is read per tap, so rows that moved still resolve to their current
      // item; NO_POSITION (-1) while the item is being removed returns early instead of calling
      // get(-1).
      int position = holder.getBindingAdapterPosition();
      if (position == RecyclerView.NO_POSITION) {
         return;
      }
      CartAddress address = (CartAddress)adapter.items.get(position);
      // Tapping an address that is already selected does nothing, so the listener hears only about
      // a change of selection.
      if (!address.getSelected()) {
         adapter.listener.onAddressSelected(address);
      }

   }

   public void bindHolder(CartAddressAdapter.AddressViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bind((CartAddress)this.items.get(position));
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public CartAddressAdapter.AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ConstraintTextImageBinding binding = ConstraintTextImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new CartAddressAdapter.AddressViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindHolder((CartAddressAdapter.AddressViewHolder)holder, position);
   }

   public interface AddressListener {
      void onAddressEdit(CartAddress address);

      void onAddressSelected(CartAddress address);
   }

   public final class AddressViewHolder extends RecyclerView.ViewHolder {
      private final ConstraintTextImageBinding binding;

      public AddressViewHolder(ConstraintTextImageBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
         CartAddressAdapter.AddressViewHolder holder = this;
         // The click listener is attached once per holder and resolves the item on each tap, so
         // rebinding the holder needs no new listener.
         binding.getRoot().setOnClickListener(view -> onItemClick(CartAddressAdapter.this, holder, view));
      }

      public final void bind(CartAddress cartAddress) {
         Intrinsics.checkNotNullParameter(cartAddress, "cartAddress");
         ConstraintTextImageBinding binding = this.binding;
         CartAddressAdapter adapter = CartAddressAdapter.this;
         binding.firstText.setText(cartAddress.getFormattedAddress());
         // imageText consumes its own taps, so tapping it opens edit and never triggers
         // selection.
         binding.imageText.setOnClickListener(view -> onEditClick(adapter, cartAddress, view));
         binding.image.setImageResource(cartAddress.getSelected() ? R.drawable.ic_check_circle : R.drawable.ic_unchecked_list);
         View defaultAddressLbl = binding.secondText;
         Intrinsics.checkNotNullExpressionValue(defaultAddressLbl, "defaultAddressLbl");
         // 0 and 8 are View.VISIBLE and View.GONE, so the default label is shown for the default
         // address and takes no space on other rows.
         byte visibility;
         if (cartAddress.getDefaultAddress()) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         defaultAddressLbl.setVisibility(visibility);
      }
   }
}
