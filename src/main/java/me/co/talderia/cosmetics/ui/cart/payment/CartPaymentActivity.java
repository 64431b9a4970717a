/*
 * Shows a payment result screen built entirely from intent extras: gift dots, delivery address,
 * optional fast-delivery details and a paid or unpaid dialog. onCreate inflates the binding first,
 * because every later step reads views from it. It then picks bindPaidState or bindUnpaidState
 * from INTENT_CART_IS_PAYED. Both fill the same included dialog layout, and both continue buttons
 * open main tab 0.
 */
package me.co.talderia.cosmetics.ui.cart.payment;

import app.ui.binding.DialogActionBinding;
import app.ui.binding.ProfileCardBinding2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.core2.BaseActivity;
import me.co.talderia.cosmetics.R;

public final class CartPaymentActivity extends CartPaymentBaseActivity {
  private ProfileCardBinding2 binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.binding = ProfileCardBinding2.inflate(this.getLayoutInflater());
    this.setContentView(this.binding.getRoot());

    this.setHeaderText(this.getString(R.string.payment_result_title));
    setupToolbar(false);
    // نقاط الهدية
    final int giftDots = this.getIntent().getIntExtra("INTENT_GIFT_DOTS", 0);
    final View dotsLbl = this.binding.dotsLbl;
    // The label shows only for a positive count, for example 5 dots shows it and 0 hides it.
    dotsLbl.setVisibility(giftDots > 0 ? View.VISIBLE : View.GONE);
    // The text is written even when the label is hidden, so 0 dots still sets "+0".
    this.binding.statusView.setText("+" + giftDots);

    // عرض العنوان
    TextView nameLbl = this.binding.nameView;
    // A missing address becomes an empty string instead of null text.
    nameLbl.setText(this.getIntent().getStringExtra("INTENT_CART_ADDRESS") == null ? "" : this.getIntent().getStringExtra("INTENT_CART_ADDRESS"));
    
    // إظهار البطاقة السفلية عند توفر العنوان
    View card = this.binding.bottomCard;
    // Only a null extra hides the card, so an empty address string still shows it.
    card.setVisibility(this.getIntent().getStringExtra("INTENT_CART_ADDRESS") == null ? View.GONE : View.VISIBLE);
    
    // إضافة تفاصيل التوصيل السريع إذا كانت متوفرة
    String fastDeliveryInfo = this.getIntent().getStringExtra("INTENT_CART_FAST_DELIVERY_DETAILS");
    // Null and empty details both skip this block and leave fastDeliveryLyt and roleView as they
    // are.
    if (fastDeliveryInfo != null && !fastDeliveryInfo.isEmpty()) {
      View fastDeliveryLbl = this.binding.fastDeliveryLyt;
      fastDeliveryLbl.setVisibility(View.VISIBLE);
      this.binding.roleView.setText(this.getIntent().getStringExtra("INTENT_CART_FAST_DELIVERY_DETAILS"));
    }

    // عرض حالة الدفع
    boolean isPaid = this.getIntent().getBooleanExtra("INTENT_CART_IS_PAYED", false);
    // A missing extra defaults to false, so the unpaid dialog is shown.
    if (isPaid) {
      this.bindPaidState();
    } else {
      this.bindUnpaidState();
    }
  }

  /**
   * Makes the shared included dialog visible and fills it with the unpaid title, message and
   * continue button.
   */
  private DialogActionBinding bindUnpaidState() {
    DialogActionBinding dialog = this.binding.includedLayout;
    dialog.root.setVisibility(View.VISIBLE);

    dialog.icon.setImageResource(R.drawable.ic_payment_result);

    // set message
    TextView message = dialog.messageText;
    message.setText(this.getString(R.string.payment_unpaid_message));

    TextView title = dialog.titleText;
    title.setText(this.getString(R.string.payment_unpaid_title));

    // action button
    dialog.positiveButton.setText(this.getString(R.string.btn_continue));
    dialog.positiveButton.setOnClickListener(it -> CartPaymentActivity.onPaymentButtonClick(CartPaymentActivity.this, it));
    return dialog;
  }

  /**
   * Goes to the same main tab as the paid handler, so both outcomes end on tab 0.
   */
  private static void onPaymentButtonClick(CartPaymentActivity activity, View it) {
    activity.getGoTo().showMainTab(0);
  }

  /**
   * Fills the same included dialog as bindUnpaidState, with the paid title and message, so only
   * one of the two should run per screen.
   */
  private DialogActionBinding bindPaidState() {
    DialogActionBinding dialog = this.binding.includedLayout;
    dialog.root.setVisibility(View.VISIBLE);

    dialog.icon.setImageResource(R.drawable.ic_payment_result);

    // set message
    TextView message = dialog.messageText;
    message.setText(this.getString(R.string.payment_paid_message));

    TextView title = dialog.titleText;
    title.setText(this.getString(R.string.payment_paid_title));

    // action button
    dialog.positiveButton.setText(this.getString(R.string.btn_continue));
    dialog.positiveButton.setOnClickListener(it -> CartPaymentActivity.onPaidButtonClick(CartPaymentActivity.this, it));
    return dialog;
  }

  private static void onPaidButtonClick(CartPaymentActivity activity, View it) {
    activity.getGoTo().showMainTab(0);
  }
}
