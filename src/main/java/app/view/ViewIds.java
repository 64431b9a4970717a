/*
 * Resource id constants that ViewDisposables uses as View tag keys.
 */
package app.view;

import me.co.talderia.cosmetics.R;

public abstract class ViewIds {
    public static final int disposableTagKey = R.id.disposable_tag_key;

    public static final int visibilityTagKey = R.id.visibility_tag_key;
}
