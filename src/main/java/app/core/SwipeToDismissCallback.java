/*
 * Connects a RecyclerView ItemTouchHelper to a SwipeContract. Moves, swipes and the end of a
 * gesture are each reported to the contract with adapter positions, and the contract is what
 * changes the data. Movement flags allow only vertical drag, and long-press drag is off, so a drag
 * has to be started by the caller through ItemTouchHelper.startDrag. During a swipe the row's
 * alpha follows its horizontal offset.
 */
package app.core;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeToDismissCallback extends ItemTouchHelper.Callback {
    /**
     * Receives every gesture event; supplied once in the constructor.
     */
    private final SwipeContract contract;

    public interface SwipeContract {
        void onDragFinished();
        void onItemMoved(int from, int to);
        void onItemSwiped(int position);
    }

    public SwipeToDismissCallback(SwipeContract contract) {
        Intrinsics.checkNotNullParameter(contract, "contract");
        this.contract = contract;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The binding-adapter position can be NO_POSITION (-1) if the row's data changed before
        // the callback, and the contract receives it unchecked.
        contract.onItemSwiped(viewHolder.getBindingAdapterPosition());
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);
        // Runs after the superclass has reset the row's view state. The contract therefore hears
        // one end-of-gesture call after any number of onItemMoved calls.
        contract.onDragFinished();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Drag flags 3 are UP (1) plus DOWN (2); swipe flags 0 enable no swipe direction.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Fade the row out as it is swiped horizontally
        if (actionState == 1) {
            // ACTION_STATE_SWIPE is 1. Alpha is one minus the offset's share of the list width,
            // e.g. dX -270 on a 1080-wide list gives 0.75.
            viewHolder.itemView.setAlpha(1 - (Math.abs(dX) / recyclerView.getWidth()));
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        contract.onItemMoved(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        viewHolder.itemView.setBackground(null);
        // Returning true tells ItemTouchHelper the move happened, so it keeps dragging from the
        // new position; each crossed row yields its own onItemMoved call.
        return true;
    }
}
