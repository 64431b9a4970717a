package app.label;

import app.ui.util.ContextUtilsKt;

import app.ui.binding.ListItemBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.item.Item;

/**
 * Bottom sheet that lists an item's labels under a title made of the brand and the item name.
 */
public final class ItemLabelFragment extends HiltLabelSheet {
    private final List labels;
    private final LabelAdapter labelAdapter;
    private final Item item;
    private ListItemBinding binding;

    public ItemLabelFragment(
            Item item,
            List labels
    ) {
        super();

        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(labels, "labels");

        this.item = item;
        this.labels = labels;
        this.labelAdapter = new LabelAdapter();
    }

    /**
     * Valid only between onCreateView and onDestroyView. Calling it outside that window fails because binding is null.
     */
    private ListItemBinding getBinding() {
        ListItemBinding listItemBinding = binding;
        Intrinsics.checkNotNull(listItemBinding);
        return listItemBinding;
    }

    private static final void onBackClicked(ItemLabelFragment fragment, View it) {
        fragment.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        // The shared layout gives the list a 0dp height between its neighbours; in a sheet, whose
        // height wraps its content, that leaves no room for the rows, so the list wraps them.
        getBinding().recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getBinding().recyclerView.setAdapter(this.labelAdapter);
        labelAdapter.submitList(labels);
        getBinding().icon.setOnClickListener(it -> onBackClicked(this, it));
        TextView highlighted = getBinding().itemListName;
        // An empty brand leaves the title empty before the append, so a name "X" is shown as " X".
        highlighted.setText(
                item.getBrand().length() == 0 ? "" : ContextUtilsKt.boldText(item.getBrand())
        );
        highlighted.append(" " + item.getNameWithClassifiers());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        this.binding = ListItemBinding.inflate(inflater, container, false);
        ConstraintLayout constraintLayout = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view hierarchy. After this, getBinding fails until onCreateView runs again.
        binding = null;
    }
}
