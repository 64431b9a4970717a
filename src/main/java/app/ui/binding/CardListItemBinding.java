/*
 * Holds typed references to the views of the card_list_item layout so callers can reach them
 * without repeated lookups. A binding is built only through bind, which looks up fifteen child IDs
 * in a fixed order and stops at the first one that is absent, or through inflate, which creates
 * the layout and then calls bind. Every field is final and set once in the private constructor, so
 * a binding stays tied to one view tree for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import me.co.talderia.cosmetics.R;

/**
 * View binding for a card list item layout.
 */
public final class CardListItemBinding {

    /**
     * The root of the bound tree is the same object that was passed to bind, cast to
     * MaterialCardView, and it is exposed only through getRootCard.
     */
    private final MaterialCardView rootCard;

    public final MaterialCardView getRootCard() {
        return rootCard;
    }


    /**
     * This field is found under the add_to_cart ID rather than an ID named after the field, so
     * match fields to views by the IDs used in bind when changing the layout.
     */
    public final FrameLayout container;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView caption;

    public final LinearLayout infoLayout;

    public final AppCompatTextView label;

    public final ImageView icon;

    public final RecyclerView list;

    public final MaterialTextView heading;

    public final LinearLayout footerLayout;

    public final AppCompatTextView footerLabel;

    public final AppCompatTextView footerValue;

    public final AppCompatTextView footerNote;

    public final ImageView thumbnail;

    public final ImageView badge;

    /**
     * The constructor is private so that every instance comes through bind, where each child
     * argument has already been checked against null.
     */
    private CardListItemBinding(MaterialCardView rootCard, FrameLayout container,
                              AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView caption, LinearLayout infoLayout, AppCompatTextView label, ImageView icon, RecyclerView list, MaterialTextView heading, LinearLayout footerLayout, AppCompatTextView footerLabel, AppCompatTextView footerValue, AppCompatTextView footerNote, ImageView thumbnail, ImageView badge) {
        this.rootCard = rootCard;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.infoLayout = infoLayout;
        this.label = label;
        this.icon = icon;
        this.list = list;
        this.heading = heading;
        this.footerLayout = footerLayout;
        this.footerLabel = footerLabel;
        this.footerValue = footerValue;
        this.footerNote = footerNote;
        this.thumbnail = thumbnail;
        this.badge = badge;
    }

    /**
     * Each required child is looked up among rootView's descendants with
     * ViewBindings.findChildViewById, which yields null when no descendant has that ID. id is
     * reassigned before every lookup, so a failed lookup leaves id holding the ID that failed. For
     * example, if only the title view is absent, id equals R.id.card_item2_primary_text when
     * control reaches the throw. Lookups run in field order, so only the first missing view is
     * reported even when several are absent.
     */
    public static CardListItemBinding bind(View rootView) {

        int id;
        // Each break skips the return at the end of this block and goes straight to the exception
        // code after it. The return is reached only when all fifteen lookups succeed.
        missingId: {

            id = R.id.add_to_cart;

            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }


            id = R.id.card_item2_primary_text;

            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }


            id = R.id.card_list_item_subtitle;

            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }


            id = R.id.price_text;

            AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }


            id = R.id.info_layout;

            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }


            id = R.id.card_list_item_label;

            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }


            id = R.id.card_list_item_icon;

            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }


            id = R.id.card_list_item_list;

            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }


            id = R.id.heading;

            MaterialTextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }


            id = R.id.footer_layout;

            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }


            id = R.id.text_caption;

            AppCompatTextView footerLabel = ViewBindings.findChildViewById(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }


            id = R.id.footer_value;

            AppCompatTextView footerValue = ViewBindings.findChildViewById(rootView, id);
            if (footerValue == null) {
                break missingId;
            }


            id = R.id.footer_note;

            AppCompatTextView footerNote = ViewBindings.findChildViewById(rootView, id);
            if (footerNote == null) {
                break missingId;
            }


            id = R.id.cover_image;

            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }


            id = R.id.card_list_item_badge;

            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a MaterialCardView.
            // Each child was already cast implicitly to its local variable's type when the generic
            // lookup was assigned, and that cast throws the same way on a mismatch.
            return new CardListItemBinding((MaterialCardView) rootView, container, title, subtitle, caption, infoLayout, label, icon, list, heading, footerLayout, footerLabel, footerValue, footerNote, thumbnail, badge);
        }
        // getResourceName turns the numeric ID into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The layout is inflated with attaching forced off, so parent only supplies layout parameters
     * and the returned view is the layout's own root rather than parent; bind needs that root for
     * its cast. Attaching is then done by addView, so passing true requires a non-null parent.
     */
    public static CardListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
