/*
 * Computes snap geometry for a RecyclerView. Start is the RecyclerView's left padding, end is the
 * layout manager's width minus its right padding, and top is its top padding. getSnapPoint uses
 * the end for RIGHT slots and the start for all others.
 */
package app.layout;

import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;

public class SnapCalculator {
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;

    public SnapCalculator(RecyclerView.LayoutManager linearLayoutManager, RecyclerView recyclerView) {
        this.layoutManager = linearLayoutManager;
        this.recyclerView = recyclerView;
    }

    public static boolean hasOffset(Placement placement) {
        return placement.offset > 0;
    }

    public static boolean shouldSnap(int left, int previousSpanCount, int paddingStart, int end, Slot slot) {
        int edge;
        // A positive offset equal to the slot's position snaps at once, before alignment is
        // checked; an offset of 0 never triggers this.
        if (hasOffset(slot.placement) && slot.position == slot.placement.offset) {
            return true;
        }
        switch (slot.placement.alignment) {
            case RIGHT: {
                // RIGHT moves leftward: with left 30, previousSpanCount 50 and paddingStart 0, the
                // edge is -20, which is below the start, so it snaps.
                edge = left - previousSpanCount;
                return edge < paddingStart;
            }
            default: {
                // LEFT and CENTER share this branch: with left 350, previousSpanCount 50 and end
                // 384, the edge is 400, past the end, so it snaps.
                edge = left + previousSpanCount;
                return edge > end;
            }
        }
    }

    public Point getSnapPoint(Slot slot) {
        switch (slot.placement.alignment) {
            case RIGHT:
                return new Point(this.getEnd(), this.getTop());
            case LEFT:
            default:
            case CENTER:
                return new Point(this.getPaddingStart(), this.getTop());
        }
    }

    public int getPaddingStart() {
        return this.recyclerView.getPaddingLeft();
    }

    public int getEnd() {
        return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
    }

    public int getTop() {
        return this.layoutManager.getPaddingTop();
    }

    /**
     * With a left padding of 16, a width of 400 and a right padding of 16, the end is 384 and the
     * span is 368.
     */
    public int getSpan() {
        return this.getEnd() - this.getPaddingStart();
    }
}
