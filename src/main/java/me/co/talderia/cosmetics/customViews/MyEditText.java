/*
 * EditText that shows an error background when setError is given a non-zero resource. It attaches
 * a BackgroundResetWatcher while attached to a window, so the next text change restores the normal
 * background. The watcher is added and removed in pairs on attach and detach, which keeps it from
 * being registered twice.
 */
package me.co.talderia.cosmetics.customViews;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.R;

public final class MyEditText extends AppCompatEditText {

    /**
     * One watcher instance is reused across attach cycles so that removeTextChangedListener finds
     * the same object.
     */
    private TextWatcher watcher = new BackgroundResetWatcher(this);

    public MyEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addTextChangedListener(watcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(watcher);
    }

    /**
     * Resolves the string resource and shows it through TextView's String overload, then switches
     * to the error background. Zero clears only the error text; the background stays until the
     * watcher resets it on a text change.
     */
    public final void setError(int error) {
        if (error != 0) {
            String errorText = getContext().getString(error);
            setError(errorText);
            setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.textfield_error_background, null));
            return;
        }
        setError(null);
    }
}
