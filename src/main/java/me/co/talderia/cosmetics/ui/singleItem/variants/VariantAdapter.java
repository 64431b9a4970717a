/*
 * Lists the available variations of one Variant as image-and-text rows and reports taps on them to
 * a VariantListener. The adapter keeps no list of its own: getItemCount, bindItem and
 * handleItemClick each reread variant.getAvailableVariations(). That list must therefore be
 * non-null, or checkNotNull throws, and must not change without the adapter being notified. Each
 * row shows the variation's image, its classifier for the selected name, a check mark and prices.
 * A tap on the currently selected variation calls onSelectedVariantClicked, and a tap on any other
 * calls onVariantSelected with that item's db id.
 */
package me.co.talderia.cosmetics.ui.singleItem.variants;

import app.ui.binding.ImageTextRowBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.item.Item;
import me.co.talderia.cosmetics.models.item.Variant;

public final class VariantAdapter extends RecyclerView.Adapter {
    private final VariantListener listener;
    private final Variant variant;

    public interface VariantListener {
        void onSelectedVariantClicked();

        void onVariantSelected(int itemId);
    }

    /**
     * Shared click path for every row: the holder's current position picks the item, and
     * getSelectedValue decides which listener method fires.
     */
    static void handleItemClick(VariantAdapter variantAdapter, VariantViewHolder variantViewHolder, View view) {
        List<Item> availableVariations = variantAdapter.variant.getAvailableVariations();
        Intrinsics.checkNotNull(availableVariations);
        int position = variantViewHolder.getBindingAdapterPosition();
        // The holder has no adapter position while it is being removed or while an update is
        // pending; without this return, get(-1) would throw.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Item item = availableVariations.get(position);
        // Tapping the row that is already checked only reports onSelectedVariantClicked and does
        // not pick a variation again.
        if (item.isVariableSelected(variantAdapter.variant.getSelectedValue())) {
            variantAdapter.listener.onSelectedVariantClicked();
        } else {
            variantAdapter.listener.onVariantSelected(item.getDb_id());
        }
    }

    public VariantAdapter(Variant variant, VariantListener listener) {
        Intrinsics.checkNotNullParameter(variant, "variant");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.variant = variant;
        this.listener = listener;
    }

    /**
     * Static accessors that bind uses to reach the adapter's variant; the listener accessor is not
     * called elsewhere in this file.
     */
    public static final VariantListener getListener(VariantAdapter variantAdapter) {
        return variantAdapter.listener;
    }

    public static final Variant getVariant(VariantAdapter variantAdapter) {
        return variantAdapter.variant;
    }

    public final class VariantViewHolder extends RecyclerView.ViewHolder {
        private final ImageTextRowBinding binding;

        public VariantViewHolder(ImageTextRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // The click listener is set once per holder, so a recycled row reads its position
            // again at click time instead of keeping the item it first showed.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    VariantAdapter.VariantViewHolder.onItemClick(VariantAdapter.this, VariantViewHolder.this, view);
                }
            });
        }

        public final void bind(Item item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ImageTextRowBinding imageTextRowBinding = this.binding;
            VariantAdapter variantAdapter = VariantAdapter.this;
            // Glide loads the item's URL into imageSecond with the row's context, and a recycled
            // row's image is replaced on every bind.
            Glide.with(imageTextRowBinding.getRoot().getContext()).load(item.getUrl()).into(imageTextRowBinding.imageSecond);
            // The title comes from the item's classifier for the variant's selected name, so each
            // row is labelled along the same dimension.
            imageTextRowBinding.titleText.setText(item.getClassifier(VariantAdapter.getVariant(variantAdapter).getSelectedName()));
            View check = imageTextRowBinding.imageFirst;
            Intrinsics.checkNotNullExpressionValue(check, "check");
            // The check mark is VISIBLE only for the selected variation and GONE
            // otherwise, so a recycled row never keeps a stale mark.
            check.setVisibility(item.isVariableSelected(VariantAdapter.getVariant(variantAdapter).getSelectedValue()) ? View.VISIBLE : View.GONE);
            Context context3 = imageTextRowBinding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
            AppCompatTextView appCompatTextView = imageTextRowBinding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "newPrice");
            AppCompatTextView appCompatTextView2 = imageTextRowBinding.detailText;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "price");
            // subtitleText and detailText, together with the row's context, are passed to
            // item.showPrices, which fills the price views.
            item.showPrices(context3, appCompatTextView, appCompatTextView2);
        }

        private static void onItemClick(VariantAdapter variantAdapter, VariantViewHolder variantViewHolder, View view) {
            VariantAdapter.handleItemClick(variantAdapter, variantViewHolder, view);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public VariantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; attaching it here
        // would give the view a parent twice.
        ImageTextRowBinding inflate = ImageTextRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new VariantViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<Item> availableVariations = this.variant.getAvailableVariations();
        Intrinsics.checkNotNull(availableVariations);
        return availableVariations.size();
    }

    public void bindItem(VariantViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<Item> availableVariations = this.variant.getAvailableVariations();
        Intrinsics.checkNotNull(availableVariations);
        holder.bind(availableVariations.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only VariantViewHolder instances.
        bindItem((VariantViewHolder) viewHolder, i);
    }
}
