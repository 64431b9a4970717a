/*
 * Shows one Card as a page. newInstance stores the card in the arguments under "CARD".
 * onViewCreated binds the shared item layout, hides three controls and posts populateViews to the
 * view's queue. populateViews reads the card back, fills the name, points and last-changed text,
 * loads the image with Glide and draws the barcode as an EAN-13 bitmap sized to its image view.
 * The binding field is the state shared between these steps, and it is set before populateViews
 * can run.
 */
package app.ui.cards;

import app.ui.binding.CardItemBinding4;
import app.ui.util.ContextUtilsKt;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;

import com.journeyapps.barcodescanner.BarcodeEncoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.models.Card;

public final class CardDetailFragment extends InjectableFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onViewCreated; any access before that throws through the uninitialized-property
     * check.
     */
    private CardItemBinding4 binding;

    public CardDetailFragment() {
        super(R.layout.item_card);
    }

    /**
     * Static and given the fragment explicitly; it runs once per onViewCreated, from the Runnable
     * posted there.
     */
    private static final void populateViews(CardDetailFragment cardDetailFragment) {
        // Throws if the arguments hold no card, as they would if the fragment was not created
        // through newInstance.
        Parcelable parcelable = cardDetailFragment.requireArguments().getParcelable("CARD");
        Intrinsics.checkNotNull(parcelable);
        Card card = (Card) parcelable;
        CardItemBinding4 binding = cardDetailFragment.binding;
        CardItemBinding4 cardItemBinding4 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.textSecond.setText(card.getName());
        CardItemBinding4 binding2 = cardDetailFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.textThird.setText(String.valueOf(card.getPoints()));
        CardItemBinding4 binding3 = cardDetailFragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        // The formatted date becomes the argument of the last_changed string resource.
        binding3.textFourth.setText(cardDetailFragment.getString(R.string.last_changed, ContextUtilsKt.formatIsoDate(card.getLastChangedAt())));
        // Glide loads the image asynchronously into imageSecond, so this call returns before the
        // image appears.
        RequestBuilder<Drawable> requestBuilder = Glide.with(cardDetailFragment.requireContext()).load(card.getImage());
        CardItemBinding4 binding4 = cardDetailFragment.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        requestBuilder.into(binding4.imageSecond);
        CardItemBinding4 binding5 = cardDetailFragment.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        binding5.textFirst.setText(card.getBarcode());
        // The encoder sizes the bit matrix to imageFirst's measured width and height, which is why
        // the call waits for layout; a view that has not been measured yet reports 0.
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            String barcode = card.getBarcode();
            BarcodeFormat barcodeFormat = BarcodeFormat.EAN_13;
            CardItemBinding4 binding6 = cardDetailFragment.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding6 = null;
            }
            int width = binding6.imageFirst.getWidth();
            CardItemBinding4 binding7 = cardDetailFragment.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding7 = null;
            }
            Bitmap bitmap = new BarcodeEncoder().createBitmap(multiFormatWriter.encode(barcode, barcodeFormat, width, binding7.imageFirst.getHeight()));
            CardItemBinding4 binding8 = cardDetailFragment.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding8 = null;
            }
            binding8.imageFirst.setImageBitmap(bitmap);
        } catch (Exception e) {
            CardItemBinding4 binding9 = cardDetailFragment.binding;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                cardItemBinding4 = binding9;
            }
            cardItemBinding4.imageFirst.setBackgroundColor(ContextCompat.getColor(cardDetailFragment.requireActivity(), R.color.white));
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // binding must be assigned before the post below, since populateViews reads it.
        this.binding = CardItemBinding4.bind(view);
        // The layout is shared with the card list's rows; their drag, edit and details controls
        // have no use on a page of the pager.
        for (int id : new int[] {R.id.thumbnailView, R.id.valueView, R.id.subtitleView}) {
            // findViewById returns null for an id that is absent, so all three ids must exist in
            // item_card.
            view.findViewById(id).setVisibility(View.GONE);
        }
        final CardDetailFragment cardDetailFragment = this;
        // Populate after layout so the barcode view has its final size.
        view.post(new Runnable() {
            @Override
            public final void run() {
                CardDetailFragment.populateViews(cardDetailFragment);
            }
        });
    }


    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The "CARD" key must match the one populateViews reads. Arguments survive fragment
         * recreation, so the card comes back with the fragment.
         */
        public final CardDetailFragment newInstance(Card card) {
            Intrinsics.checkNotNullParameter(card, "card");
            CardDetailFragment cardDetailFragment = new CardDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("CARD", card);
            cardDetailFragment.setArguments(bundle);
            return cardDetailFragment;
        }
    }
}
