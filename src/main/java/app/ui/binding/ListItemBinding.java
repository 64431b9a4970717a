/*
 * Collects the views of the list_item layout, with a ConstraintLayout root, into one holder.
 * inflate creates the layout and calls bind. bind treats the root itself as the container and
 * looks up nine children, building the holder only when all exist. The first absent ID ends
 * binding with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;
import androidx.appcompat.widget.AppCompatButton;

public final class ListItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind passes the root for both, so changes through either reference
     * affect one view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialTextView itemListName;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View seperator;

    @NonNull
    public final MaterialTextView value;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final View noData;

    @NonNull
    public final ImageView watermark;

    @NonNull
    public final MaterialTextView listLbl;

    /**
     * Parameters follow bind's lookup order, but value is assigned last. This has no effect,
     * because each field is written exactly once.
     */
    private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull ImageView icon, @NonNull MaterialTextView itemListName,
            @NonNull RecyclerView recyclerView, @NonNull View seperator,
            @NonNull MaterialTextView value,
            @NonNull AppCompatButton actionButton,
            @NonNull View noData,
            @NonNull ImageView watermark,
            @NonNull MaterialTextView listLbl) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.itemListName = itemListName;
        this.recyclerView = recyclerView;
        this.seperator = seperator;
        this.actionButton = actionButton;
        this.noData = noData;
        this.watermark = watermark;
        this.listLbl = listLbl;
        this.value = value;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; when attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // The root is cast up front rather than searched for, since findChildViewById looks
            // only inside the root's children and would not match the root. A root that is not a
            // ConstraintLayout throws ClassCastException here, before any missing-view check.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.list_item_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.item_list_name;
            MaterialTextView itemListName = ViewBindings.findChildViewById(rootView, id);
            if (itemListName == null) {
                break missingId;
            }

            id = R.id.card_list_item_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.divider_line;
            View seperator = ViewBindings.findChildViewById(rootView, id);
            if (seperator == null) {
                break missingId;
            }

            // value is the info_text view and must be a MaterialTextView.
            id = R.id.info_text;
            MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = R.id.action_button;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // noData only needs to be some View with the no_data ID.
            id = R.id.no_data;
            View noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.watermark;
            ImageView watermark = ViewBindings.findChildViewById(rootView, id);
            if (watermark == null) {
                break missingId;
            }

            id = R.id.list_lbl;
            MaterialTextView listLbl = ViewBindings.findChildViewById(rootView, id);
            if (listLbl == null) {
                break missingId;
            }

            // rootView and container receive the same object here.
            return new ListItemBinding((ConstraintLayout) rootView, container, icon, itemListName,
                    recyclerView, seperator, value, actionButton, noData, watermark, listLbl);
        }
        // Only an ID whose lookup failed reaches this point; the cast on the root is not covered
        // by this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
