// Stand-in for FlowLayoutManager of the flowlayoutmanager library (com.xiaofeng.android), which no
// Maven registry serves. Written from the app's calls; the row helpers are the project's own
// app.layout classes.
package com.xiaofeng.flowlayoutmanager;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.layout.Alignment;
import app.layout.Placement;
import app.layout.SnapCalculator;
import app.layout.Slot;
import app.layout.ViewAligner;

/**
 * Lays the children out in rows: left to right (right to left for RIGHT), starting a new row when
 * the next child would pass the edge. It does not scroll, so a wrap_content list shows every row.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private final Placement placement = new Placement();
    private RecyclerView recyclerView;

    public FlowLayoutManager setAlignment(Alignment alignment) {
        this.placement.alignment = alignment;
        return this;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.recyclerView = view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (this.recyclerView == null) {
            return;
        }
        SnapCalculator calculator = new SnapCalculator(this, this.recyclerView);
        boolean right = this.placement.alignment == Alignment.RIGHT;
        Slot slot = Slot.forPlacement(this.placement);
        Point start = calculator.getSnapPoint(slot);
        List<ViewAligner> row = new ArrayList<>();
        int x = start.x;
        int y = start.y;
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            if (slot.position > 0 && SnapCalculator.shouldSnap(x, width, calculator.getPaddingStart(), calculator.getEnd(), slot)) {
                layoutRow(row, calculator.getEnd() - x);
                x = start.x;
                y += rowHeight;
                rowHeight = 0;
                slot.position = 0;
            }
            Rect bounds = right ? new Rect(x - width, y, x, y + height) : new Rect(x, y, x + width, y + height);
            row.add(new ViewAligner(child, this, bounds, this.placement.alignment));
            x += right ? -width : width;
            rowHeight = Math.max(rowHeight, height);
            slot.position++;
        }
        layoutRow(row, calculator.getEnd() - x);
    }

    /**
     * A CENTER row moves by half the space left at its end; other alignments stay where they are.
     */
    private static void layoutRow(List<ViewAligner> row, int spaceLeft) {
        for (ViewAligner aligner : row) {
            aligner.layoutWithOffset(spaceLeft / 2);
        }
        row.clear();
    }
}
