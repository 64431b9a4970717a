/*
 * Asks the system to show the soft keyboard for a view, choosing an implementation once at
 * construction based on the SDK level. On API 30 and above, the insets controller is asked to show
 * the IME, and then the focus-based path used on older versions runs as well. That older path
 * finds a focused or focusable view, checks that its window has focus, and posts a showSoftInput
 * call to it.
 */
package app.compat;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

public final class ImeController {
    private abstract static class ImeControllerImpl {
        abstract void show();
    }

    private final ImeControllerImpl impl;

    public ImeController(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new Api30ImeController(view);
        } else {
            impl = new LegacyImeController(view);
        }
    }

    public void show() {
        impl.show();
    }

    /**
     * This package-private constructor builds the API 30 variant from an insets controller with no
     * view. Its legacy step then returns at once, because the view is null.
     */
    ImeController(WindowInsetsController windowInsetsController) {
        impl = new Api30ImeController(windowInsetsController);
    }

    private static class LegacyImeController extends ImeControllerImpl {
        private final View view;

        LegacyImeController(View view) {
            this.view = view;
        }

        @Override
        void show() {
            final View maybeFocusedView;
            View view = this.view;
            if (view == null) {
                return;
            }
            // A text editor, or any view in edit mode, takes focus itself. Otherwise the currently
            // focused view anywhere in the hierarchy is used.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                maybeFocusedView = view;
            } else {
                maybeFocusedView = view.getRootView().findFocus();
            }
            // With nothing focused, the root's content view is used as the target instead.
            View view2 = maybeFocusedView == null ? view.getRootView().findViewById(android.R.id.content) : maybeFocusedView;
            if (view2 == null || !view2.hasWindowFocus()) {
                return;
            }
            // The call is posted to the target view's queue, so it runs later on the UI thread
            // rather than inside show().
            view2.post(new Runnable() {
                @Override
                public void run() {
                    ((InputMethodManager) view2.getContext().getSystemService("input_method")).showSoftInput(view2, 0);
                }
            });
        }
    }

    /**
     * Extends the legacy class so that super.show() can run the focus-based path after the insets
     * request.
     */
    private static class Api30ImeController extends LegacyImeController {
        private View view;
        private WindowInsetsController windowInsetsController;

        Api30ImeController(View view) {
            super(view);
            this.view = view;
        }

        @Override
        void show() {
            View view = this.view;
            if (view != null && Build.VERSION.SDK_INT < 33) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
            }
            WindowInsetsController windowInsetsController = this.windowInsetsController;
            // A controller passed in directly takes precedence over the one obtained from the
            // view.
            if (windowInsetsController == null && this.view != null) {
                windowInsetsController = this.view.getWindowInsetsController();
            }
            if (windowInsetsController != null) {
                windowInsetsController.show(WindowInsets.Type.ime());
            }
            super.show();
        }

        Api30ImeController(WindowInsetsController windowInsetsController) {
            super(null);
            this.windowInsetsController = windowInsetsController;
        }
    }
}
