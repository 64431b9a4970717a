/*
 * Lists orders as cards, each with a date, order number, delivery text, amount due and a
 * horizontal strip of its articles shown by a nested CartItemAdapter. Taps on a card's controls
 * are turned, through the bound position, into a cart id or the cart itself and sent to the
 * OrderListener. Taps on articles pass through this adapter, which acts as CartItemListener and
 * forwards the id. The selectable flag switches the action button between reorder and track, in
 * both its label and its callback.
 */
package me.co.talderia.cosmetics.ui.orders.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemDetailBinding;

import app.ui.util.ContextUtilsKt;

import app.ui.util.PriceFormatter;

import me.co.talderia.cosmetics.models.cart.Cart;
import me.co.talderia.cosmetics.models.order.Order;
import me.co.talderia.cosmetics.models.order.delivery.OrderDelivery;

import kotlin.jvm.internal.Intrinsics;
import me.co.talderia.cosmetics.R;

public final class OrdersAdapter extends ListAdapter<Order, OrdersAdapter.OrderViewHolder> implements CartItemAdapter.CartItemListener {
   private final OrderListener listener;
   /**
    * True by default, meaning the action button reorders; setSelectable does not notify the list,
    * so rows already bound keep their label until they are rebound.
    */
   private boolean selectable = true;

   public OrdersAdapter(OrderListener listener) {
      super(new OrderDiffCallback());
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   public final boolean isSelectable() {
      return this.selectable;
   }

   @Override
   public void onBindViewHolder(OrdersAdapter.OrderViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Order order = this.getItem(position);
      Intrinsics.checkNotNullExpressionValue(order, "getItem(...)");
      holder.bind(order);
   }

   @Override
   public OrdersAdapter.OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ItemDetailBinding binding = ItemDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new OrdersAdapter.OrderViewHolder(binding);
   }

   public final void setSelectable(boolean selectable) {
      this.selectable = selectable;
   }

   @Override
   public void onItemClick(int id) {
      // Lets each nested article list report its taps to the same OrderListener as the order
      // cards.
      this.listener.onItemClick(id);
   }

   public interface OrderListener {
      void onItemClick(int id);

      void onTrackClick(int cartId);

      void onReorderClick(int cartId);

      void onInvoiceClick(int cartId);

      void onDetailsClick(Cart cart);
   }

   public final class OrderViewHolder extends RecyclerView.ViewHolder {
      private final ItemDetailBinding binding;

      public OrderViewHolder(ItemDetailBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
         OrdersAdapter.OrderViewHolder holder = this;
         // Each handler reads the position at tap time, since the holder is reused for different
         // orders.
         binding.actionButton.setOnClickListener(view -> onActionClick(OrdersAdapter.this, holder, view));
         binding.dateText.setOnClickListener(view -> onInvoiceClick(OrdersAdapter.this, holder, view));
         binding.confirmButton.setOnClickListener(view -> onDetailsClick(OrdersAdapter.this, holder, view));
      }

      // The action depends on whether the list is selectable.
      private static void onActionClick(OrdersAdapter adapter, OrdersAdapter.OrderViewHolder holder, View view) {
         int position = holder.getBindingAdapterPosition();
         // Drops taps on a holder with no position, where getItem would fail.
         if (position == RecyclerView.NO_POSITION) {
            return;
         }
         // In a selectable (past) list the button reorders the order's cart; otherwise the same
         // button tracks it.
         if (adapter.isSelectable()) {
            adapter.listener.onReorderClick(adapter.getItem(position).getCart().getCartId());
         } else {
            OrderListener orderListener = adapter.listener;
            int cartId = adapter.getItem(position).getCart().getCartId();
            orderListener.onTrackClick(cartId);
         }

      }

      /**
       * A tap on dateText requests the invoice for this order's cart.
       */
      private static void onInvoiceClick(OrdersAdapter adapter, OrdersAdapter.OrderViewHolder holder, View view) {
         OrderListener orderListener = adapter.listener;
         int position = holder.getBindingAdapterPosition();
         if (position == RecyclerView.NO_POSITION) {
            return;
         }
         int cartId = adapter.getItem(position).getCart().getCartId();
         orderListener.onInvoiceClick(cartId);
      }

      private static void onDetailsClick(OrdersAdapter adapter, OrdersAdapter.OrderViewHolder holder, View view) {
         OrderListener orderListener = adapter.listener;
         int position = holder.getBindingAdapterPosition();
         if (position == RecyclerView.NO_POSITION) {
            return;
         }
         // The whole Cart is passed here, not just its id as with the other controls.
         Cart cart = adapter.getItem(position).getCart();
         orderListener.onDetailsClick(cart);
      }

      public final void bind(Order current) {
         Intrinsics.checkNotNullParameter(current, "current");
         ItemDetailBinding binding = this.binding;
         OrdersAdapter ordersAdapter = OrdersAdapter.this;
         // The cart's ISO order date is formatted for the title.
         binding.titleText.setText(ContextUtilsKt.formatIsoDate(current.getCart().getOrderedAt()));
         TextView footerText = binding.footerText;
         OrderDelivery delivery = current.getDelivery();
         String orderNumber;
         // A missing delivery record and a missing order number both leave the footer empty.
         if (delivery == null || (orderNumber = delivery.getOrderNumber()) == null) {
            orderNumber = "";
         }

         footerText.setText(orderNumber);
         TextView detailText = binding.detailText;
         // This is the cart's delivery, not the order's delivery used for the footer.
         String deliveryType = current.getCart().getDelivery().getDeliveryType();
         String deliveryText;
         // For example, type H48 shows the delivery type name, EXPRESS shows the human-readable
         // date, a space and the time, and any other type or null shows nothing.
         if (Intrinsics.areEqual(deliveryType, "H48")) {
            deliveryText = current.getCart().getDelivery().getDeliveryTypeName();
         } else if (Intrinsics.areEqual(deliveryType, "EXPRESS")) {
            deliveryText = current.getCart().getDelivery().getDeliveryDateForHumans() + " " + current.getCart().getDelivery().getDeliveryTime();
         } else {
            deliveryText = "";
         }

         detailText.setText(deliveryText);
         binding.noteText.setText(PriceFormatter.format(current.getCart().getTotalDue()));
         // A new nested adapter is made on every bind, with this adapter as its listener, so the
         // strip never keeps a previous order's diff state.
         CartItemAdapter adapter = new CartItemAdapter(ordersAdapter);
         // Orientation 0 is LinearLayoutManager.HORIZONTAL, which lays the articles out in one
         // row.
         binding.itemList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), 0, false));
         binding.itemList.setAdapter(adapter);
         adapter.submitList(current.getCart().getAllAvailableArticles());
         // The label follows the same flag that onActionClick checks, so the text matches the
         // callback: order_again when selectable, order_track otherwise.
         binding.actionButton.setText(binding.getRoot().getContext().getString(ordersAdapter.isSelectable() ? R.string.order_again : R.string.order_track));
      }
   }

   public static final class OrderDiffCallback extends DiffUtil.ItemCallback<Order> {
      public boolean itemsTheSame(Order oldItem, Order newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Orders count as the same row when their carts share an id.
         return oldItem.getCart().getCartId() == newItem.getCart().getCartId();
      }

      public boolean contentsTheSame(Order oldItem, Order newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Content equality is Order's equals; a difference rebinds the row, which rebuilds its
         // article strip.
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(Order oldItem, Order newItem) {
         return this.itemsTheSame(oldItem, newItem);
      }

      @Override
      public boolean areContentsTheSame(Order oldItem, Order newItem) {
         return this.contentsTheSame(oldItem, newItem);
      }
   }
}
