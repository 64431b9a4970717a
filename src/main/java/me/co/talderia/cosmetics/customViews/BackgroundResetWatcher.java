/*
 * TextWatcher that puts the normal field background back on each text change. This undoes the
 * error background that MyEditText.setError applies. The other two callbacks do nothing beyond
 * their null checks.
 */
package me.co.talderia.cosmetics.customViews;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.R;

public final class BackgroundResetWatcher implements TextWatcher {

    /**
     * The field and the constructor are package-private, so only code in this package, such as
     * MyEditText, creates the watcher.
     */
    final MyEditText editText;

    BackgroundResetWatcher(MyEditText editText) {
        this.editText = editText;
    }

    @Override
    public void
    onTextChanged(
    		CharSequence charSequence,
    int start, int before, int count
    ) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    // Runs on every change, including text set from code, so any edit clears the error look.
    editText.setBackgroundResource(R.drawable.textfield_normal_background);

    }

    @Override
    public void afterTextChanged(
    		Editable editable
    ) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void beforeTextChanged(
    		CharSequence charSequence,
    int start,
    int count, int after
    ) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");

    }
}
