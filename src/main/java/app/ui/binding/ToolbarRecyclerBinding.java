/*
 * Binds the toolbar_recycler layout, whose LinearLayout root holds a toolbar, a list, two texts
 * and two plain views. bind looks up six children in order and throws a NullPointerException
 * naming the first ID it cannot find. Two inflate overloads create the layout, with or without a
 * parent, and both end in bind, so callers get either a complete binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import me.co.talderia.cosmetics.R;

/**
 * View binding for a layout with a toolbar and a list.
 */
public final class ToolbarRecyclerBinding {

    private final LinearLayout rootLayout;

    public final LinearLayout getRootLayout() {
        return rootLayout;
    }


    public final AppCompatTextView title;

    public final RecyclerView list;

    /**
     * This field is bound to the settings_form_divider_bottom ID. Like shadow, it is typed only as
     * View, so a view of any class under that ID is accepted.
     */
    public final View divider;

    public final View shadow;

    /**
     * Found under info_text, the same ID that other layouts in this package use for their own
     * subtitle text; the lookup only searches this tree.
     */
    public final AppCompatTextView subtitle;

    public final MaterialToolbar toolbar;

    private ToolbarRecyclerBinding(LinearLayout rootLayout,
                                 AppCompatTextView title, RecyclerView list, View divider, View shadow, AppCompatTextView subtitle, MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.title = title;
        this.list = list;
        this.divider = divider;
        this.shadow = shadow;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }

    /**
     * id tracks the lookup in progress, so a failed search breaks out of the labeled block with id
     * still naming that view. For example, if every child exists except the toolbar, the message
     * names material_toolbar after five successful lookups. Children with the wrong class fail
     * their implicit cast with ClassCastException before any null check runs.
     */
    public static ToolbarRecyclerBinding bind(View rootView) {

        int id;
        missingId: {

            id = R.id.toolbar_recycler_title;

            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }


            id = R.id.toolbar_recycler_list;

            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }


            id = R.id.settings_form_divider_bottom;

            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }


            id = R.id.shadow;

            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }


            id = R.id.info_text;

            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }


            id = R.id.material_toolbar;

            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This cast requires the layout's outermost view to be a LinearLayout.
            return new ToolbarRecyclerBinding((LinearLayout) rootView, title, list, divider, shadow, subtitle, toolbar);
        }
        // getResourceName converts the failing ID into its readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * This form has no parent, so no layout parameters come from a parent and the root is left
     * detached.
     */
    public static ToolbarRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached so the returned view is its own root rather than parent.
     * It is added with addView only when attachToParent is true, which then needs a non-null
     * parent.
     */
    public static ToolbarRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
