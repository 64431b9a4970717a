/*
 * Per-view holder of disposables that ViewDisposables keeps in a view tag under disposableTagKey.
 */
package app.view;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

final class DisposableTag {

    private final ArrayList disposables = new ArrayList();

    public final void disposeAll() {
        // getLastIndex is size minus one, so an empty list gives -1 and the block is skipped.
        int lastIndex = CollectionsKt.getLastIndex(this.disposables);
        if (-1 < lastIndex) {
            android.support.v4.media.session.b_2.a(this.disposables.get(lastIndex));
            throw null;
        }
    }
}
