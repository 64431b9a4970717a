/*
 * Gives typed access to the settings form layout. inflate creates settings_form and forwards its
 * root to bind, which retrieves thirteen child views in a fixed order and wraps them with the
 * NestedScrollView root. Each lookup runs only after the one before it succeeded, so a layout
 * missing several views reports just the first of them in the thrown exception. Callers then read
 * the public final fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import me.co.talderia.cosmetics.customViews.EditTextLayout;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

public final class SettingsFormBinding {
    private final NestedScrollView rootView;
    public final ConstraintLayout layoutHeader;
    public final AppCompatButton buttonSubmit;
    public final ImageView imageLogo;
    public final AppCompatTextView textTitle;
    public final CardView cardPanel;
    public final EditTextLayout fieldInput;
    public final ConstraintLayout layoutContent;
    public final AppCompatTextView textLabel;
    public final AppCompatTextView textMessage;
    public final LinearLayout layoutActions;
    /**
     * dividerTop and dividerBottom are plain Views; bind applies no cast to them, so their view
     * class in the layout may change freely.
     */
    public final View dividerTop;
    public final View dividerBottom;
    public final RecyclerView recyclerItems;

    /**
     * Parameter order mirrors the fields; the two dividers share type View, so exchanging them
     * would compile and silently swap top and bottom.
     */
    private SettingsFormBinding(NestedScrollView rootView, ConstraintLayout layoutHeader, AppCompatButton buttonSubmit, ImageView imageLogo, AppCompatTextView textTitle, CardView cardPanel, EditTextLayout fieldInput, ConstraintLayout layoutContent, AppCompatTextView textLabel, AppCompatTextView textMessage, LinearLayout layoutActions, View dividerTop, View dividerBottom, RecyclerView recyclerItems) {
        this.rootView = rootView;
        this.layoutHeader = layoutHeader;
        this.buttonSubmit = buttonSubmit;
        this.imageLogo = imageLogo;
        this.textTitle = textTitle;
        this.cardPanel = cardPanel;
        this.fieldInput = fieldInput;
        this.layoutContent = layoutContent;
        this.textLabel = textLabel;
        this.textMessage = textMessage;
        this.layoutActions = layoutActions;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.recyclerItems = recyclerItems;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    public static SettingsFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false gives back the settings_form root itself, which bind casts;
        // attaching afterwards by hand keeps that result while still honoring attachToParent.
        View view = inflater.inflate(R.layout.settings_form, parent, false);
        // A null parent with attachToParent true would throw here, so parent is required in that
        // case.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Detached inflate; the caller attaches getRoot() where needed.
     */
    public static SettingsFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsFormBinding bind(View view) {
        // id tracks the current lookup so the error below names the right view; e.g. if header,
        // button and logo exist but the title does not, id is settings_form_text_title.
        int id = R.id.layout_header;
        ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (layoutHeader != null) {
            id = R.id.button_submit;
            AppCompatButton buttonSubmit = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (buttonSubmit != null) {
                id = R.id.image_logo;
                ImageView imageLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageLogo != null) {
                    id = R.id.settings_form_text_title;
                    AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (textTitle != null) {
                        // The lookup order puts the card before the field input, which decides
                        // which one is named when both are missing.
                        id = R.id.card_panel;
                        CardView cardPanel = (CardView) ViewBindings.findChildViewById(view, id);
                        if (cardPanel != null) {
                            id = R.id.field_input;
                            // fieldInput is cast to EditTextLayout, so the view under this id must
                            // be that class or a subclass of it.
                            EditTextLayout fieldInput = (EditTextLayout) ViewBindings.findChildViewById(view, id);
                            if (fieldInput != null) {
                                id = R.id.layout_content;
                                ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (layoutContent != null) {
                                    id = R.id.text_label;
                                    AppCompatTextView textLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (textLabel != null) {
                                        id = R.id.text_message;
                                        AppCompatTextView textMessage = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (textMessage != null) {
                                            id = R.id.layout_actions;
                                            LinearLayout layoutActions = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (layoutActions != null) {
                                                // divider_line is also read by the product detail
                                                // binding; each binding searches only its own root,
                                                // so the shared id causes no clash.
                                                id = R.id.divider_line;
                                                View dividerTop = ViewBindings.findChildViewById(view, id);
                                                if (dividerTop != null) {
                                                    id = R.id.settings_form_divider_bottom;
                                                    View dividerBottom = ViewBindings.findChildViewById(view, id);
                                                    if (dividerBottom != null) {
                                                        id = R.id.recycler_items;
                                                        // The recycler is searched last, so its absence is
                                                        // reported only when all twelve earlier views exist.
                                                        RecyclerView recyclerItems = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                        if (recyclerItems != null) {
                                                            // Casting view to NestedScrollView fails with
                                                            // ClassCastException if the form's top view changes
                                                            // type.
                                                            return new SettingsFormBinding((NestedScrollView) view, layoutHeader, buttonSubmit, imageLogo, textTitle, cardPanel, fieldInput, layoutContent, textLabel, textMessage, layoutActions, dividerTop, dividerBottom, recyclerItems);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached after a null lookup; getResourceName expands the int id to
        // package:type/entry for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
