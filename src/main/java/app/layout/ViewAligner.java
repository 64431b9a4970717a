/*
 * Lays out one view through a RecyclerView LayoutManager at stored bounds, shifting it
 * horizontally only when the alignment is CENTER.
 */
package app.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewAligner {
    View view;
    Rect bounds;
    Alignment alignment;
    RecyclerView.LayoutManager layoutManager;

    public ViewAligner(View view, RecyclerView.LayoutManager linearLayoutManager, Rect rect, Alignment alignment) {
        this.view = view;
        this.layoutManager = linearLayoutManager;
        // The Rect is copied, so later changes to the caller's Rect do not move this view.
        this.bounds = new Rect(rect);
        this.alignment = alignment;
    }

    public void layoutWithOffset(int offset) {
        // CENTER adds the offset to both left and right, so the width is kept; LEFT and RIGHT
        // ignore the offset.
        if (this.alignment == Alignment.CENTER) {
            this.layoutManager.layoutDecorated(
                    this.view,
                    this.bounds.left + offset,
                    this.bounds.top,
                    this.bounds.right + offset,
                    this.bounds.bottom);
            return;
        }
        this.layoutManager.layoutDecorated(
                this.view,
                this.bounds.left,
                this.bounds.top,
                this.bounds.right,
                this.bounds.bottom);
    }
}
