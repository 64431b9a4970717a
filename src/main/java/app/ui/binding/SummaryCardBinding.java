package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

/**
 * Typed view references for the summary card layout. Only bind creates instances, and only after
 * all lookups succeed, so every public view field is non-null once constructed.
 */
public final class SummaryCardBinding {
    private final CardView root;

    public final MaterialTextView badgeText;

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
     * Two ImageView and seven AppCompatTextView parameters come in an order unlike the fields. A
     * swap between same-typed ones compiles, so keep the call in bind aligned.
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
        View view = inflater.inflate(2131493113, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Many ids here are also used by ProfileCardBinding for other fields. For example, the first
     * id is avatarImage there and icon here, and which view each returns depends only on the
     * layout passed in. Lookups stop at the first miss.
     */
    public static SummaryCardBinding bind(View view) {
        int id;
        id = 2131296378;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = 2131296586;
            AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (nameText != null) {
                id = 2131296606;
                AppCompatTextView codeText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (codeText != null) {
                    id = 2131296608;
                    AppCompatTextView phoneText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (phoneText != null) {
                        id = 2131296611;
                        AppCompatTextView emailText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (emailText != null) {
                            id = 2131296923;
                            AppCompatTextView addressText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (addressText != null) {
                                id = 2131296948;
                                AppCompatTextView websiteText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (websiteText != null) {
                                    id = 2131296975;
                                    AppCompatTextView notesText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (notesText != null) {
                                        id = 2131297051;
                                        MaterialTextView badgeText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                        if (badgeText != null) {
                                            id = 2131297265;
                                            ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (image != null) {
                                                // The root must be a CardView, and the cast happens
                                                // only after all ten children are found.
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
        // Names the first missing view. An id unknown to the resources makes getResourceName throw
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
