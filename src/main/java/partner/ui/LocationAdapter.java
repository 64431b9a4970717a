/*
 * Shows a partner's locations as rows with the location name as title and its address as subtitle,
 * and reports row taps to a listener. The list goes in through submitList, and DIFF_CALLBACK
 * decides which rows changed. onCreateViewHolder builds a LocationViewHolder, and onBindViewHolder
 * sends it to bindLocation, which fills both text views and sets a click handler that calls
 * dispatchLocationClick.
 */
package partner.ui;

import app.ui.binding.TitleImageItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import me.co.talderia.cosmetics.models.PartnerLocation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocationAdapter extends ListAdapter {
    public static final Companion Companion = new Companion(null);
    private final OnLocationClickListener listener;
    /**
     * Shared by every adapter instance and passed to ListAdapter, which uses it to diff the old
     * list against each list that is submitted.
     */
    private static final DiffUtil.ItemCallback<PartnerLocation> DIFF_CALLBACK;

    static {
        DIFF_CALLBACK = new DiffUtil.ItemCallback<PartnerLocation>() {
            @Override
            public boolean areItemsTheSame(PartnerLocation oldItem, PartnerLocation newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Rows are matched by name alone, so two locations with the same name count as one
                // item when the list is diffed.
                return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
            }

            @Override
            public boolean areContentsTheSame(PartnerLocation oldItem, PartnerLocation newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // areEqual returns true when both are null, and otherwise uses
                // PartnerLocation.equals, so a change to the address redraws the matched row.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        };
    }
    public LocationAdapter(OnLocationClickListener listener) {
        super(DIFF_CALLBACK);
        // The null check runs after the super call, so a null listener throws only after
        // ListAdapter is set up.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself;
        // parent is still needed for its layout params.
        TitleImageItemBinding binding = TitleImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new LocationViewHolder(binding);
    }

    public void bindLocation(LocationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item is read at bind time, so the click handler keeps this location until the holder
        // is bound again.
        PartnerLocation location = (PartnerLocation) getItem(position);
        LocationViewHolder locationViewHolder = holder;
        locationViewHolder.getTitleView().setText(location.getName());
        locationViewHolder.getCityView().setText(location.getAddress());
        // Each bind replaces the previous listener, so a recycled row never reports the location
        // it showed before.
        holder.itemView.setOnClickListener(view -> dispatchLocationClick(this, location, view));
    }

    private static final void dispatchLocationClick(LocationAdapter adapter, PartnerLocation location, View view) {
        OnLocationClickListener clickListener = adapter.listener;
        // Throws if the captured location is null, before the listener is reached.
        Intrinsics.checkNotNull(location);
        clickListener.onLocationClick(location);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders always come from onCreateViewHolder, so this cast holds.
        bindLocation((LocationViewHolder) holder, position);
    }

    public final class LocationViewHolder extends RecyclerView.ViewHolder {
        private final TextView cityView;
        private final TextView titleView;

        /**
         * binding.getRoot() is read before the null check, so a null binding throws there.
         */
        public LocationViewHolder(TitleImageItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            // The subtitle view holds the address, not a city name.
            AppCompatTextView appCompatTextView = binding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "city");
            cityView = appCompatTextView;
            AppCompatTextView appCompatTextView2 = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "title");
            titleView = appCompatTextView2;
        }

        public final TextView getTitleView() {
            return titleView;
        }

        public final TextView getCityView() {
            return cityView;
        }
    }

    /**
     * Implemented by PartnerDetailFragment, which opens a map for the tapped location.
     */
    public interface OnLocationClickListener {
        void onLocationClick(PartnerLocation location);
    }

    /**
     * Holds no state or methods; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
