/*
 * Shows each AvailableDeliveryType from a list as a row with a label and an icon, both chosen from
 * the type's code string. onCreateViewHolder inflates one LinearImageTextBinding per row.
 * onBindViewHolder casts the item at the position and passes it to DeliveryTypeViewHolder.bind,
 * which sets the text and the icon background. The list is used as given and never changed here,
 * so its size is the item count.
 */
package app.adapters2;

import app.ui.binding.LinearImageTextBinding;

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
import me.co.talderia.cosmetics.models.cart.AvailableDeliveryType;

public final class DeliveryTypeAdapter extends RecyclerView.Adapter<DeliveryTypeAdapter.DeliveryTypeViewHolder> {

    /**
     * Raw list: every element must be an AvailableDeliveryType, or the cast in onBindViewHolder
     * throws ClassCastException.
     */
    private final List items;

    public DeliveryTypeAdapter(List items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(DeliveryTypeViewHolder holder, int i) {
        holder.bind((AvailableDeliveryType) this.items.get(i));
    }

    @Override
    public DeliveryTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearImageTextBinding binding = LinearImageTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DeliveryTypeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class DeliveryTypeViewHolder extends RecyclerView.ViewHolder {
        private final LinearImageTextBinding binding;

        public DeliveryTypeViewHolder(LinearImageTextBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
        }

        public final void bind(AvailableDeliveryType type) {
            String str;
            int drawable;
            Intrinsics.checkNotNullParameter(type, "type");
            LinearImageTextBinding binding = this.binding;
            TextView textView = binding.labelText;
            String type2 = type.getType();
            // Only "H48" and "EXPRESS" get a string resource. Any other code, including null,
            // leaves the label empty, since Intrinsics.areEqual returns false for null against a
            // literal.
            if (Intrinsics.areEqual(type2, "H48")) {
                str = binding.getRootView().getContext().getString(R.string.delivery_h48);
            } else if (Intrinsics.areEqual(type2, "EXPRESS")) {
                str = binding.getRootView().getContext().getString(R.string.delivery_express);
            } else {
                str = "";
            }
            textView.setText(str);
            View iconView = binding.iconImage;
            Context context = binding.getRootView().getContext();
            String type3 = type.getType();
            if (Intrinsics.areEqual(type3, "H48")) {
                drawable = R.drawable.home_time_48_hours;
            } else {
                // Unknown codes fall back to the 48-hour drawable, so a row with an empty label
                // still shows that icon. For example, "STANDARD" gives no text and
                // home_time_48_hours.
                drawable = Intrinsics.areEqual(type3, "EXPRESS") ? R.drawable.home_motorcycle : R.drawable.home_time_48_hours;
            }
            iconView.setBackground(ContextCompat.getDrawable(context, drawable));
        }
    }
}
