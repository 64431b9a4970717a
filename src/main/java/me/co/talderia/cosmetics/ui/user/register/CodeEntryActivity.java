/*
 * Lets the user type a card number and returns it to the caller. The action button checks the
 * typed text, then either finishes with RESULT_OK and the number or marks the input with an error
 * and stays open.
 */
package me.co.talderia.cosmetics.ui.user.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.core2.BaseActivity;

import app.ui.binding.ScrollFormBinding;

import kotlin.jvm.internal.Intrinsics;
import me.co.talderia.cosmetics.R;

public final class CodeEntryActivity extends CodeEntryActivityBase {
    private ScrollFormBinding binding;

    // Returns the card number when it has exactly 13 digits, otherwise shows an error.
    private static final void onSubmitClick(ScrollFormBinding binding, CodeEntryActivity activity, View it) {
        // Only the length is checked. "1234567890123" (13 characters) is returned, while a 12- or
        // 14-character entry gets the error.
        if (binding.inputLayout.getTypedText().length() == 13) {
            // RegisterActivity reads this "CARD_NUMBER" extra for request code 127.
            activity.setResult(RESULT_OK, new Intent().putExtra("CARD_NUMBER", binding.inputLayout.getTypedText()));
            activity.finish();
            return;
        }
        // The activity does not finish here, so the user can correct the text and tap again.
        binding.inputLayout.setError(R.string.card_number_invalid);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScrollFormBinding inflate = ScrollFormBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        setupWindow(true);
        ScrollFormBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ScrollFormBinding formBinding = binding;
        // The handler captures the binding that onCreate has just set.
        formBinding.actionButton.setOnClickListener(view -> onSubmitClick(formBinding, this, view));
    }
}
