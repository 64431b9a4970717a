/*
 * Binds the recycler_view2 layout, whose only view is a RecyclerView that acts as both root and
 * list. bind checks for null and casts, and both inflate overloads create the layout and delegate
 * to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import me.co.talderia.cosmetics.R;

/**
 * View binding for a layout whose root is a list.
 */
public final class RecyclerViewBinding2 {

    private final RecyclerView rootView;

    public final RecyclerView getRootView() {
        return rootView;
    }


    public final RecyclerView list;

    private RecyclerViewBinding2(RecyclerView rootView,
                               RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    /**
     * No child lookup is done here, because the root itself is the list. rootView and list
     * therefore refer to the same object, and a root of any other type makes the cast throw
     * ClassCastException.
     */
    public static RecyclerViewBinding2 bind(View rootView) {

        // With no ID to report, this null check stands in for the missing-ID exception used by the
        // other bindings.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView list = (RecyclerView) rootView;

        return new RecyclerViewBinding2((RecyclerView) rootView, list);
    }

    /**
     * This form passes no parent, so the root gets no layout parameters from a parent and stays
     * detached.
     */
    public static RecyclerViewBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating unattached keeps the returned view as the RecyclerView root. addView is called
     * only when attaching, and then parent must be non-null.
     */
    public static RecyclerViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_view2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
