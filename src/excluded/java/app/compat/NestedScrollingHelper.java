/*
 * Keeps track of which ancestor accepted a nested scroll for one view, holding one slot for type 0
 * (the touch field) and one for type 1 (the non-touch field). It forwards pre-scroll, scroll,
 * pre-fling and fling events to that ancestor through ViewParentHelper. The expected order of
 * calls is start, then dispatch, then stop. startNestedScrollWithType walks up the parent chain
 * and stores the first ancestor that accepts. The dispatch methods do nothing unless scrolling is
 * enabled and a parent is stored for the type, and stopNestedScrollWithType notifies that parent
 * and clears the slot.
 */
package app.compat;

import android.view.View;
import android.view.ViewParent;

public class NestedScrollingHelper {
    private final View view;
    private ViewParent touchNestedScrollParent;
    private ViewParent nonTouchNestedScrollParent;
    private int[] tempNestedScrollConsumed;
    private boolean nestedScrollingEnabled;

    public NestedScrollingHelper(View view) {
        this.view = view;
    }
    /**
     * Returns true only when scrolling is enabled, a parent is stored for the type, and at least
     * one of the four deltas is non-zero. When consumed is null, the zeroed scratch array is
     * passed to the parent instead. An array the caller supplies is passed through without being
     * reset.
     */
    private boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (!isNestedScrollingEnabled()) {
            return false;
        }
        ViewParent parent = getNestedScrollingParentForType(type);
        if (parent == null) {
            return false;
        }
        if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
            int startX = 0;
            int startY = 0;
            if (offsetInWindow != null) {
                // The window position is sampled before and after the parent handles the scroll,
                // so offsetInWindow ends up holding how far the view moved. For example, y=300
                // before and y=260 after leaves offsetInWindow[1] at -40.
                view.getLocationInWindow(offsetInWindow);
                startX = offsetInWindow[0];
                startY = offsetInWindow[1];
            }
            int[] consumedCopy;
            if (consumed == null) {
                consumedCopy = getTempNestedScrollConsumed();
                consumedCopy[0] = 0;
                consumedCopy[1] = 0;
            } else {
                consumedCopy = consumed;
            }
            ViewParentHelper.onNestedScroll(parent, view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumedCopy);
            if (offsetInWindow != null) {
                view.getLocationInWindow(offsetInWindow);
                offsetInWindow[0] -= startX;
                offsetInWindow[1] -= startY;
            }
            return true;
        } else if (offsetInWindow != null) {
            offsetInWindow[0] = 0;
            offsetInWindow[1] = 0;
        }
        return false;
    }
    /**
     * The scratch array is allocated lazily and then reused by both pre-scroll and scroll
     * dispatch, so its contents are only meaningful during a single call.
     */
    private int[] getTempNestedScrollConsumed() {
        if (tempNestedScrollConsumed == null) {
            tempNestedScrollConsumed = new int[2];
        }
        return tempNestedScrollConsumed;
    }
    /**
     * Any type other than 0 or 1 is silently ignored.
     */
    private void setNestedScrollingParentForType(int type, ViewParent parent) {
        if (type == 0) {
            touchNestedScrollParent = parent;
        } else if (type == 1) {
            nonTouchNestedScrollParent = parent;
        }
    }
    /**
     * Flings always go to the type-0 parent, whatever type the scroll was started with.
     */
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getNestedScrollingParentForType(0);
            if (parent != null) {
                return ViewParentHelper.onNestedFling(parent, view, velocityX, velocityY, consumed);
            }
        }
        return false;
    }
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getNestedScrollingParentForType(0);
            if (parent != null) {
                return ViewParentHelper.onNestedPreFling(parent, view, velocityX, velocityY);
            }
        }
        return false;
    }
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScrollWithType(dx, dy, consumed, offsetInWindow, 0);
    }
    /**
     * The window-offset tracking is the same as in dispatchNestedScrollInternal. The result
     * instead reports whether the parent consumed any part of dx or dy.
     */
    public boolean dispatchNestedPreScrollWithType(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        if (!isNestedScrollingEnabled()) {
            return false;
        }
        ViewParent parent = getNestedScrollingParentForType(type);
        if (parent == null) {
            return false;
        }
        if (dx != 0 || dy != 0) {
            int startX = 0;
            int startY = 0;
            if (offsetInWindow != null) {
                view.getLocationInWindow(offsetInWindow);
                startX = offsetInWindow[0];
                startY = offsetInWindow[1];
            }
            int[] consumedCopy;
            if (consumed == null) {
                consumedCopy = getTempNestedScrollConsumed();
            } else {
                consumedCopy = consumed;
            }
            // Both entries are reset before the call, even in a caller's array, so the result
            // reflects only what the parent consumed.
            consumedCopy[0] = 0;
            consumedCopy[1] = 0;
            ViewParentHelper.onNestedPreScroll(parent, view, dx, dy, consumedCopy, type);
            if (offsetInWindow != null) {
                view.getLocationInWindow(offsetInWindow);
                offsetInWindow[0] -= startX;
                offsetInWindow[1] -= startY;
            }
            // For example, a parent that writes {0, 12} makes this return true, while {0, 0}
            // returns false.
            return (consumedCopy[0] == 0 && consumedCopy[1] == 0) ? false : true;
        } else {
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
            return false;
        }
    }
    /**
     * The boolean result of the internal dispatch is dropped here.
     */
    public void dispatchNestedScrollWithType(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null);
    }
    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParentWithType(0);
    }
    public boolean hasNestedScrollingParentWithType(int type) {
        return getNestedScrollingParentForType(type) != null;
    }
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingEnabled;
    }
    /**
     * Unknown types map to null, which makes the has-parent checks return false and every dispatch
     * a no-op.
     */
    private ViewParent getNestedScrollingParentForType(int type) {
        if (type == 0) {
            return touchNestedScrollParent;
        }
        if (type != 1) {
            return null;
        }
        return nonTouchNestedScrollParent;
    }
    /**
     * Whenever the helper was enabled, any nested scroll on the view is stopped first, even when
     * enabled is true again.
     */
    public void setNestedScrollingEnabled(boolean enabled) {
        if (nestedScrollingEnabled) {
            ViewHelper.stopNestedScroll(view);
        }
        nestedScrollingEnabled = enabled;
    }
    public boolean startNestedScroll(int axes) {
        return startNestedScrollWithType(axes, 0);
    }
    public boolean startNestedScrollWithType(int axes, int type) {
        // If a parent is already stored for this type, the method succeeds without walking the
        // hierarchy again.
        if (hasNestedScrollingParentWithType(type)) {
            return true;
        }
        if (!isNestedScrollingEnabled()) {
            return false;
        }
        ViewParent parent = view.getParent();
        // Closest view below the current ancestor
        View child = view;
        // Ancestors are tried from nearest to farthest. child only advances when the ancestor is a
        // View, so a non-View parent leaves the previous child in place.
        for (; parent != null; parent = parent.getParent()) {
            if (ViewParentHelper.onStartNestedScroll(parent, child, view, axes, type)) {
                // The parent is recorded before onNestedScrollAccepted runs, so
                // hasNestedScrollingParentWithType already reports true during that callback.
                setNestedScrollingParentForType(type, parent);
                ViewParentHelper.onNestedScrollAccepted(parent, child, view, axes, type);
                return true;
            }
            if (parent instanceof View) {
                child = (View) parent;
            }
        }
        return false;
    }
    public void stopNestedScroll() {
        stopNestedScrollWithType(0);
    }
    public void stopNestedScrollWithType(int type) {
        ViewParent parent = getNestedScrollingParentForType(type);
        if (parent != null) {
            // The parent is notified before the slot is cleared. Calling stop with no stored
            // parent does nothing.
            ViewParentHelper.onStopNestedScroll(parent, view, type);
            setNestedScrollingParentForType(type, null);
        }
    }
}
