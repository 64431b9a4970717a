/*
 * Wraps the views of the detail_panel layout in typed final fields so callers skip their own
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind looks up ten
 * children by id in a fixed order and constructs the binding only when every one is present; the
 * first absent id ends the chain with a NullPointerException. The instance holds nothing beyond
 * the view references fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

public final class DetailPanelBinding {
    /**
     * The inflated view itself rather than a looked-up child; it stays private and getRoot returns
     * it so callers can attach or show the whole panel.
     */
    private final ConstraintLayout root;

    public final ConstraintLayout contentContainer;

    public final AppCompatTextView hintText;

    public final AppCompatTextView labelText;

    public final AppCompatTextView noteText;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView title;

    public final AppCompatButton actionButton;

    public final ConstraintLayout container;

    public final LinearLayout footerLayout;

    public final View divider;

    /**
     * Arguments are positional and five share the type AppCompatTextView, so swapping two in the
     * call from bind still compiles but wires the wrong views.
     */
    private DetailPanelBinding(ConstraintLayout root, AppCompatTextView title, ConstraintLayout container,
                               AppCompatTextView subtitle, AppCompatButton actionButton, AppCompatTextView noteText,
                               LinearLayout footerLayout, ConstraintLayout contentContainer, View divider,
                               AppCompatTextView labelText, AppCompatTextView hintText) {
        this.root = root;
        this.hintText = hintText;
        this.contentContainer = contentContainer;
        this.labelText = labelText;
        this.noteText = noteText;
        this.subtitle = subtitle;
        this.title = title;
        this.actionButton = actionButton;
        this.container = container;
        this.footerLayout = footerLayout;
        this.divider = divider;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater builds no LayoutParams for the root and attaches nothing; the
     * caller places the root later.
     */
    public static DetailPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive LayoutParams; attaching happens
        // once through addView, which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.detail_panel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DetailPanelBinding bind(View view) {
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // came back null for the final throw.
        int id;
        id = R.id.detail_panel_title;
        // findChildViewById returns null when nothing under view carries the id; a found view of
        // another class makes the cast throw ClassCastException.
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.layout_options;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (container != null) {
                id = R.id.detail_panel_subtitle;
                AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                    id = R.id.detail_panel_action_button;
                    AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                    if (actionButton != null) {
                        id = R.id.note_text;
                        AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (noteText != null) {
                            id = R.id.detail_panel_footer_layout;
                            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (footerLayout != null) {
                                id = R.id.content_container;
                                ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (contentContainer != null) {
                                    id = R.id.divider_line;
                                    View divider = ViewBindings.findChildViewById(view, id);
                                    if (divider != null) {
                                        id = R.id.top_label;
                                        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (labelText != null) {
                                            id = R.id.info_text;
                                            AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (hintText != null) {
                                                // Reached only after all ten lookups succeed; the
                                                // root must be a ConstraintLayout for this cast.
                                                return new DetailPanelBinding((ConstraintLayout) view, title, container, subtitle,
                                                        actionButton, noteText, footerLayout, contentContainer,
                                                        divider, labelText, hintText);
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
        // Example: if title and container are found but detail_panel_subtitle is absent, id still
        // equals R.id.detail_panel_subtitle and its full resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
