/*
 * Walks views of a tree and calls disposeAll on each view's DisposableTag, fetched by
 * getDisposableTag from the view's tag slot. Walking a tree leaves a tag on every visited view,
 * since a missing one is created. setTagFlag writes a Boolean under a separate key and touches no
 * disposables.
 */
package app.view;

import app.compat.ViewFlows;
import app.compat.ViewTreeUtils;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewDisposables {

    /**
     * Both keys are resource ids, which View.setTag(int, Object) requires of its key.
     */
    private static final int disposableTagKey = ViewIds.disposableTagKey;
    private static final int visibilityTagKey = ViewIds.visibilityTagKey;

    /**
     * Covers the views yielded by ViewTreeUtils.descendantsFlow.
     */
    public static final void disposeDescendants(View receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Iterator iterator = ViewTreeUtils.descendantsFlow(receiver).iterator();
        while (iterator.hasNext()) {
            getDisposableTag((View) iterator.next()).disposeAll();
        }
    }

    /**
     * Covers the views yielded by ViewFlows.children of the group.
     */
    public static final void disposeChildren(ViewGroup receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Iterator iterator = ViewFlows.children(receiver).iterator();
        while (iterator.hasNext()) {
            getDisposableTag((View) iterator.next()).disposeAll();
        }
    }

    public static final void setTagFlag(View receiver, boolean visible) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        receiver.setTag(visibilityTagKey, Boolean.valueOf(visible));
    }

    private static final DisposableTag getDisposableTag(View view) {
        int key = disposableTagKey;
        DisposableTag disposableTag = (DisposableTag) view.getTag(key);
        // A view without a holder gets a new empty one, stored so later calls reuse it.
        if (disposableTag == null) {
            disposableTag = new DisposableTag();
            view.setTag(key, disposableTag);
        }
        return disposableTag;
    }
}
