/*
 * Wraps the summary_card layout, a CardView root with two images and eight text views, in typed
 * final fields. inflate builds the tree and optionally attaches it, then passes it to bind. bind
 * looks up ten ids in order and constructs the binding only when all are present, otherwise
 * throwing a NullPointerException with the first missing id. All ten ids also appear among the
 * profile_card_view lookups, but here they fill differently named fields; for example, date_text
 * becomes emailText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import me.co.talderia.cosmetics.R;

public final class SummaryCardBinding {
    /**
     * The inflated root itself; bind casts it to CardView and getRoot returns it.
     */
    private final CardView root;

    public final MaterialTextView badgeText;

    /**
     * icon is filled from avatar_image and image from cover_image, both as ImageView.
     */
    public final ImageView icon;

    public final ImageView image;

    public final AppCompatTextView codeText;

    public final AppCompatTextView emailText;

    public final AppCompatTextView nameText;

    public final AppCompatTextView phoneText;

    public final AppCompatTextView addressText;

    public final AppCompatTextView notesText;

    public final AppCompatTextView websiteText;

    /**
     * Seven parameters share the type AppCompatTextView, so their positions must line up with the
     * call in bind, whose argument order differs from the lookup order.
     */
    private SummaryCardBinding(CardView root, ImageView icon, AppCompatTextView codeText,
                               AppCompatTextView emailText, ImageView image, AppCompatTextView nameText,
                               AppCompatTextView phoneText, AppCompatTextView addressText,
                               AppCompatTextView notesText, AppCompatTextView websiteText,
                               MaterialTextView badgeText) {
        this.root = root;
        this.icon = icon;
        this.codeText = codeText;
        this.emailText = emailText;
        this.image = image;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.notesText = notesText;
        this.websiteText = websiteText;
        this.badgeText = badgeText;
    }

    public CardView getRoot() {
        return root;
    }

    public static SummaryCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.summary_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SummaryCardBinding bind(View view) {
        int id;
        id = R.id.avatar_image;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.name_text;
            AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (nameText != null) {
                id = R.id.code_text;
                AppCompatTextView codeText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (codeText != null) {
                    id = R.id.phone_text;
                    AppCompatTextView phoneText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (phoneText != null) {
                        id = R.id.date_text;
                        // The date_text child fills emailText, and text_caption, duration_text and
                        // footer_value below fill addressText, websiteText and notesText.
                        AppCompatTextView emailText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (emailText != null) {
                            id = R.id.text_caption;
                            AppCompatTextView addressText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (addressText != null) {
                                id = R.id.duration_text;
                                AppCompatTextView websiteText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (websiteText != null) {
                                    id = R.id.footer_value;
                                    AppCompatTextView notesText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (notesText != null) {
                                        id = R.id.description_text;
                                        // description_text must be a MaterialTextView here; it is
                                        // the only text view in this card of that class.
                                        MaterialTextView badgeText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                        if (badgeText != null) {
                                            id = R.id.cover_image;
                                            ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (image != null) {
                                                // Reached only after all ten lookups succeed; a root
                                                // that is not a CardView makes this cast throw
                                                // ClassCastException.
                                                return new SummaryCardBinding((CardView) view, icon, codeText,
                                                        emailText, image, nameText, phoneText,
                                                        addressText, notesText, websiteText, badgeText);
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
        // Example: if avatar_image and name_text exist but code_text does not, id holds
        // R.id.code_text and getResourceName turns it into the readable name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
