package app.view;

/**
 * View.setTag(int, Object) needs resource ids as keys, and these two must stay distinct.
 */
public abstract class ViewIds {
    public static final int disposableTagKey = 2131297031;

    public static final int visibilityTagKey = 2131296753;
}
