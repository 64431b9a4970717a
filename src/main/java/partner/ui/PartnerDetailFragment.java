/*
 * Shows one partner read from the "PARTNER" argument: its name, savings text and banner image,
 * followed by a divided list of its locations. Factory.newInstance is the intended way to build
 * it, since onViewCreated needs that argument. The fragment acts as the LocationAdapter's click
 * listener, and a tapped location opens a map at its parsed coordinates.
 */
package partner.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ui.binding.CardListBinding;

import app.ui.util.ContextUtilsKt;
import app.ui.util.ListDecoratorKt;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.models.Partner;
import me.co.talderia.cosmetics.models.PartnerLocation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PartnerDetailFragment extends ComponentFragment implements LocationAdapter.OnLocationClickListener {
    public static final Factory Companion = new Factory(null);
    /**
     * Null until onViewCreated binds the layout's views to it.
     */
    private CardListBinding binding;

    public PartnerDetailFragment() {
        super(R.layout.card_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Bind data
        binding = CardListBinding.bind(view);
        // requireArguments throws if no arguments were set, and the null check below throws if
        // they lack "PARTNER", as with a fragment built by the bare constructor.
        Parcelable parcelable = requireArguments().getParcelable("PARTNER");
        Intrinsics.checkNotNull(parcelable);
        Partner partner = (Partner) parcelable;

        binding.detailText.setText(partner.getName());
        binding.headerText.setText(partner.getSavings_description());
        // Load banner
        RequestBuilder requestBuilder = Glide.with(requireActivity()).load(partner.getColor_image());

        // Glide is bound to the activity rather than to this fragment, so the request follows the
        // activity's lifecycle.
        requestBuilder.into(binding.banner);

        // Passing this makes row taps call onLocationClick.
        LocationAdapter adapter = new LocationAdapter(this);
        binding.cardList.setAdapter(adapter);
        // The first list is diffed against an empty one, so every location is inserted.
        adapter.submitList(partner.getLocations());

        RecyclerView locations = binding.cardList;
        Intrinsics.checkNotNullExpressionValue(locations, "locations");
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        ListDecoratorKt.addDivider(locations, activity, R.drawable.list_divider);
    }

    @Override
    public void onLocationClick(PartnerLocation location) {
        Intrinsics.checkNotNullParameter(location, "location");
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // The coordinates are strings: "48.85" parses to 48.85, while a non-numeric value throws
        // NumberFormatException and null throws NullPointerException.
        ContextUtilsKt.openMap(activity, Double.parseDouble(location.getLatitude()), Double.parseDouble(location.getLongitude()));
    }

    public static final class Factory {
        private Factory() {
        }
        /**
         * The marker argument is ignored.
         */
        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
        /**
         * Use this instead of the constructor so the "PARTNER" argument exists before onViewCreated reads it.
         */
        public final PartnerDetailFragment newInstance(Partner partner) {
            Intrinsics.checkNotNullParameter(partner, "partner");
            PartnerDetailFragment fragment = new PartnerDetailFragment();
            Bundle args = new Bundle();
            // Must use the same key that onViewCreated reads, or that lookup comes back empty and
            // throws.
            args.putParcelable("PARTNER", partner);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
