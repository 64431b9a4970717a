/*
 * Shows a cart's items as a RecyclerView list. Each row is inflated from CardItemBinding5 and
 * filled by CartItemViewHolder.bind with the thumbnail, name and prices, and a tap on a row
 * reports that item's database id to the CartItemListener given at construction.
 * CartItemDiffCallback lets ListAdapter compare a newly submitted list with the old one, matching
 * rows by database id and redrawing only those whose items differ by equals.
 */
package me.co.talderia.cosmetics.ui.orders.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ui.util.PriceFormatter;

import app.ui.binding.CardItemBinding5;

import me.co.talderia.cosmetics.models.cart.CartItem;

import kotlin.jvm.internal.Intrinsics;

public final class CartItemAdapter extends ListAdapter<CartItem, CartItemAdapter.CartItemViewHolder> {
   /**
    * Receives row taps; OrdersAdapter passes itself here and forwards each tap to its own
    * listener.
    */
   private final CartItemListener listener;

   public CartItemAdapter(CartItemListener listener) {
      super(new CartItemDiffCallback());
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   @Override
   public void onBindViewHolder(CartItemAdapter.CartItemViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      CartItem item = this.getItem(position);
      Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
      holder.bind(item);
   }

   @Override
   public CartItemAdapter.CartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Passing false leaves attaching to the RecyclerView, which adds the row itself; the parent
      // is still used for the layout params.
      CardItemBinding5 binding = CardItemBinding5.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new CartItemAdapter.CartItemViewHolder(binding);
   }

   public final class CartItemViewHolder extends RecyclerView.ViewHolder {
      private final CardItemBinding5 binding;

      public CartItemViewHolder(CardItemBinding5 binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
         CartItemAdapter.CartItemViewHolder holder = this;
         // The listener is set once per holder, not per bind, so the handler reads the current
         // position at tap time instead of a captured item.
         binding.getRoot().setOnClickListener(view -> onItemClick(CartItemAdapter.this, holder, view));
      }

      private static void onItemClick(CartItemAdapter adapter, CartItemAdapter.CartItemViewHolder holder, View view) {
         int position = holder.getBindingAdapterPosition();
         // A holder that is being removed or not yet laid out has no adapter position; getItem
         // would fail on it, so the tap is dropped.
         if (position == RecyclerView.NO_POSITION) {
            return;
         }
         adapter.listener.onItemClick(adapter.getItem(position).getDb_id());
      }

      public final void bind(CartItem current) {
         Intrinsics.checkNotNullParameter(current, "current");
         CardItemBinding5 binding = this.binding;
         Glide.with(binding.getRoot().getContext()).load(current.getArticleDetails().getUrl()).into(binding.thumbnail);
         binding.titleText.setText(current.getArticleDetails().getFullName());
         // The total is written first, then showPrices gets the context and both price views, so
         // this text stays unless showPrices overwrites it.
         binding.price.setText(PriceFormatter.format(current.getTotal()));
         Context context = binding.getRoot().getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         AppCompatTextView price = binding.price;
         Intrinsics.checkNotNullExpressionValue(price, "price");
         AppCompatTextView oldPrice = binding.oldPrice;
         Intrinsics.checkNotNullExpressionValue(oldPrice, "oldPrice");
         current.showPrices(context, price, oldPrice);
      }
   }

   public interface CartItemListener {
      void onItemClick(int id);
   }

   public static final class CartItemDiffCallback extends DiffUtil.ItemCallback<CartItem> {
      public boolean itemsTheSame(CartItem oldItem, CartItem newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // The same database id means the same row, so an item whose fields changed is updated in
         // place rather than removed and re-added.
         return oldItem.getDb_id() == newItem.getDb_id();
      }

      public boolean contentsTheSame(CartItem oldItem, CartItem newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Intrinsics.areEqual calls equals on non-null values, so this reflects CartItem's own
         // equals.
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(CartItem oldItem, CartItem newItem) {
         return this.itemsTheSame(oldItem, newItem);
      }

      @Override
      public boolean areContentsTheSame(CartItem oldItem, CartItem newItem) {
         return this.contentsTheSame(oldItem, newItem);
      }
   }
}
