/*
 * Collects the pager screen's views from an inflated root. bind looks up the pager, content
 * layout, top divider, title and subtitle one after another. It only builds the holder when all
 * five exist. Any absent view stops the chain, and the exception names that view's resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

public final class PagerScreenBinding {
    private final ConstraintLayout rootView;
    public final ViewPager pager;
    public final ConstraintLayout layoutContent;
    public final View dividerTop;
    public final AppCompatTextView textTitle;
    public final AppCompatTextView textSubtitle;

    private PagerScreenBinding(ConstraintLayout rootView, ViewPager pager, ConstraintLayout layoutContent, View dividerTop, AppCompatTextView textTitle, AppCompatTextView textSubtitle) {
        this.rootView = rootView;
        this.pager = pager;
        this.layoutContent = layoutContent;
        this.dividerTop = dividerTop;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

    public static PagerScreenBinding bind(View view) {
        // id is overwritten before each lookup so that after a failed check it still holds the id
        // not found, e.g. content_pager when the pager itself is missing.
        int id = R.id.content_pager;
        ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, id);
        if (pager != null) {
            id = R.id.main_layout;
            ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (layoutContent != null) {
                id = R.id.framed_row_divider;
                // The divider is held as a plain View, so no cast is applied and any view type
                // with this id is accepted.
                View dividerTop = ViewBindings.findChildViewById(view, id);
                if (dividerTop != null) {
                    id = R.id.pager_screen_text_title;
                    AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (textTitle != null) {
                        id = R.id.pager_screen_text_subtitle;
                        AppCompatTextView textSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (textSubtitle != null) {
                            // The root must be a ConstraintLayout or this cast throws.
                            return new PagerScreenBinding((ConstraintLayout) view, pager, layoutContent, dividerTop, textTitle, textSubtitle);
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
