/*
 * Renders each Discount from a list as a stats row: the final price, the date range, the saving as
 * a negative price, a title and percent badge chosen by discount type, and optional points text.
 * onBindViewHolder casts the item and passes it to DiscountViewHolder.bind, which sets every field
 * on each call, so a recycled row keeps nothing from its last item. The info line is the only
 * clickable part. It forwards to the adapter's single DiscountListener through the static
 * onBabyClubInfoClicked helper.
 */
package app.adapters2;

import app.ui.util.PriceFormatter;
import app.ui.util.ContextUtilsKt;
import app.ui.util.ToastUtilsKt;

import app.ui.binding.StatsTextBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.models.item.Discount;

public final class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.DiscountViewHolder> {

    /**
     * Every element must be a Discount. The list is read as given, so the caller has to notify the
     * adapter when it changes.
     */
    private final List items;
    /**
     * Receives one callback for any row's info-line click, with no item or position passed.
     */
    private final DiscountListener listener;

    public interface DiscountListener {
        void onDiscountClicked();
    }

    public DiscountAdapter(List items, DiscountListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(DiscountViewHolder holder, int i) {
        holder.bind((Discount) this.items.get(i));
    }

    @Override
    public DiscountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StatsTextBinding binding = StatsTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DiscountViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    /**
     * Inner class so the click handler can reach the enclosing adapter's listener.
     */
    public final class DiscountViewHolder extends RecyclerView.ViewHolder {
        private final StatsTextBinding binding;

        public DiscountViewHolder(StatsTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Discount discount) {
            int color;
            String title;
            int bg2;
            Intrinsics.checkNotNullParameter(discount, "discount");
            StatsTextBinding binding = this.binding;
            TextView textView = binding.sixthText;
            textView.setText(PriceFormatter.format(discount.getEndPrice()));
            // Both dates go through formatIsoDate and fill the cart_discount_dates string as its
            // two arguments, start first.
            binding.secondText.setText(binding.getRoot().getContext().getString(R.string.cart_discount_dates,
                    ContextUtilsKt.formatIsoDate(discount.getDiscountStartDate()),
                    ContextUtilsKt.formatIsoDate(discount.getDiscountEndDate())));
            // Shows the saving as a negative amount: a starting price of 50 and an end price of 40
            // give -1 * (50 - 40) = -10, which is passed to PriceFormatter.
            binding.eighthText.setText(PriceFormatter.format(-1 * (discount.getStartingPrice() - discount.getEndPrice())));
            TextView titleView = binding.thirdText;
            String typeOfDiscount = discount.getTypeOfDiscount();
            // Each hash case is confirmed with equals. A type that matches no literal, or only
            // shares its hash, gets an empty title. getTypeOfDiscount must not be null here,
            // because hashCode is called on it directly.
            switch (typeOfDiscount.hashCode()) {
                case -1501215328:
                    if (typeOfDiscount.equals("Baby club")) {
                        String string = binding.getRoot().getContext().getString(R.string.client_type_baby_club);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // Only the Baby club title goes through capitalizeWords; the other two
                        // resources are used as returned.
                        title = ContextUtilsKt.capitalizeWords(string);
                        break;
                    }
                    title = "";
                    break;
                case 819220130:
                    if (typeOfDiscount.equals("Beauty friend")) {
                        title = binding.getRoot().getContext().getString(R.string.client_type_beauty_friend);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        break;
                    }
                    title = "";
                    break;
                case 1962765159:
                    if (typeOfDiscount.equals("Akcija")) {
                        title = binding.getRoot().getContext().getString(R.string.discount_cart_promo);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        break;
                    }
                    title = "";
                    break;
                default:
                    title = "";
                    break;
            }
            titleView.setText(title);
            binding.fourthText.setText(ToastUtilsKt.negativePercent(discount.getDiscountWithPercentage()));
            TextView percentView = binding.fourthText;
            Context context = binding.getRoot().getContext();
            String typeOfDiscount2 = discount.getTypeOfDiscount();
            // Badge background: "Akcija" gets the promo drawable and "Baby club" gets its own.
            // Every other value, including unmatched ones, gets the beauty friend drawable.
            switch (typeOfDiscount2.hashCode()) {
                case -1501215328:
                    if (typeOfDiscount2.equals("Baby club")) {
                        bg2 = R.drawable.discount_baby_club;
                        break;
                    } else {
                        bg2 = R.drawable.discount_beauty_friend;
                        break;
                    }
                case 819220130:
                    if (typeOfDiscount2.equals("Beauty friend")) {
                        bg2 = R.drawable.discount_beauty_friend;
                        break;
                    } else {
                        bg2 = R.drawable.discount_beauty_friend;
                        break;
                    }
                case 1962765159:
                    if (typeOfDiscount2.equals("Akcija")) {
                        bg2 = R.drawable.discount_promo_bg_no_contour;
                        break;
                    } else {
                        bg2 = R.drawable.discount_beauty_friend;
                        break;
                    }
                default:
                    bg2 = R.drawable.discount_beauty_friend;
                    break;
            }
            percentView.setBackground(ContextCompat.getDrawable(context, bg2));
            // Points text appears only for a positive count. Zero or a negative count clears it,
            // so a recycled row never shows old points.
            binding.fifthText.setText(discount.getNumberOfPointsBf() > 0 ? binding.getRoot().getContext().getString(R.string.bf_points_info, Integer.valueOf(discount.getNumberOfPointsBf())) : "");
            TextView textView2 = binding.firstText;
            Intrinsics.checkNotNullExpressionValue(textView2, "babyClubInfo");
            // The info line shows only for Baby club, but its text and
            // listener below are set on every row.
            textView2.setVisibility(Intrinsics.areEqual(discount.getTypeOfDiscount(), "Baby club") ? View.VISIBLE : View.GONE);
            binding.firstText.setText(binding.getRoot().getContext().getString(R.string.bf_points_discount_info));
            TextView textView3 = binding.firstText;
            String string2 = binding.getRoot().getContext().getString(R.string.bf_points_discount_link);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            Context context3 = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
            // The accent-colored link is appended after setText, so the line reads as the info
            // text followed by the link. Calling setText first is what stops appended links piling
            // up across rebinds.
            textView3.append(ContextUtilsKt.colorizeTextAccent(string2, context3));
            binding.firstText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    DiscountViewHolder.onBabyClubInfoClicked(DiscountAdapter.this, view);
                }
            });
            TextView pointsView = binding.fifthText;
            Context context2 = binding.getRoot().getContext();
            // Points text is surfaceBrown for Baby club and lightBrown for any other type.
            if (Intrinsics.areEqual(discount.getTypeOfDiscount(), "Baby club")) {
                color = R.color.surfaceBrown;
            } else {
                color = R.color.lightBrown;
            }
            pointsView.setTextColor(ContextCompat.getColor(context2, color));
        }

        /**
         * Ignores the view and notifies the listener with no arguments.
         */
        private static final void onBabyClubInfoClicked(DiscountAdapter adapter, View view) {
            adapter.listener.onDiscountClicked();
        }
    }
}
