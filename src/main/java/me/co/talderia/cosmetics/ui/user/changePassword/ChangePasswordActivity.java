/*
 * Runs the change-password screen. onCreate binds three per-field error streams from
 * ChangePasswordViewModel and wires both the save button and the done key of the confirmation
 * field to one submit path. Each submit calls changePassword with the three typed values and
 * observes the LiveData it returns. That LiveData drives the progress bar, validation toasts, the
 * error handler and, on success, a toast and finish. The view model is created lazily from this
 * activity's ViewModelStore, default factory and default creation extras.
 */
package me.co.talderia.cosmetics.ui.user.changePassword;

import app.ui.util.ToastUtilsKt;

import app.ui.binding.AddressFormBinding3;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.core2.BaseActivity;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Lazy;
import kotlin.Unit;

import me.co.talderia.cosmetics.api.old.ErrorHandler;
import me.co.talderia.cosmetics.api.old.generics.Resource;
import me.co.talderia.cosmetics.api.old.generics.Status;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import password.ChangePasswordViewModel;
import me.co.talderia.cosmetics.R;

/**
 * Change-password form built on AddressFormBinding3. phoneField holds the old password, nameField
 * the new one and emailField the confirmation, matching the error observers below.
 */
public final class ChangePasswordActivity extends ChangePasswordActivityBase {
    /**
     * Set at the start of onCreate; every other method dereferences it, so none of them may run
     * before onCreate.
     */
    private AddressFormBinding3 binding;
    /**
     * ViewModelLazy builds the view model on first getValue using the three providers; the null
     * extras supplier makes CreationExtrasProvider fall back to the activity's default extras.
     */
    private final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChangePasswordViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));

    private final void observeViewModel() {
        // The retry action reruns this whole method, so a retry reads the three fields again and
        // starts a fresh request instead of replaying the old one.
        setRetryAction(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ChangePasswordActivity.this.observeViewModel();
            }
        });
        // Argument order is old password, new password, confirmation, each read from the field at
        // the moment of submit.
        LiveData changePassword = getViewModel().changePassword(this.binding.phoneField.getTypedText(), this.binding.nameField.getTypedText(), this.binding.emailField.getTypedText());
        Function1<Resource, Unit> onOldPasswordError = resource -> {
            Intrinsics.checkNotNullParameter(resource, "resource");
            Status status = resource.getStatus();
            // Any Status not listed below ends in NoWhenBranchMatchedException.
            switch (status) {
                case VALIDATION_ERROR: {
                    Integer messageRes = resource.getMessageRes();
                    // A VALIDATION_ERROR resource must carry a string resource id, otherwise
                    // checkNotNull throws.
                    Intrinsics.checkNotNull(messageRes);
                    ToastUtilsKt.showToast(messageRes.intValue(), ChangePasswordActivity.this);
                    break;
                }
                case LOADING:
                    ChangePasswordActivity.this.showProgressBar(true);
                    break;
                case ERROR: {
                    ErrorHandler errorHandler = getErrorHandler();
                    String message = resource.getMessage();
                    // An ERROR resource must carry a message string, otherwise checkNotNull throws
                    // before the error handler is reached.
                    Intrinsics.checkNotNull(message);
                    errorHandler.showErrorMessage(message);
                    break;
                }
                case SUCCESS:
                    showProgressBar(false);
                    ToastUtilsKt.showToast(R.string.password_changed, ChangePasswordActivity.this);
                    // On success the screen closes, so the user returns to the previous screen.
                    finish();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return Unit.INSTANCE;
        };
        // The observer is tied to this activity's lifecycle, so updates stop reaching it once the
        // activity is destroyed.
        changePassword.observe(this, new FunctionObserver(onOldPasswordError));
    }

    private final ChangePasswordViewModel getViewModel() {
        return (ChangePasswordViewModel) this.viewModel.getValue();
    }

    private final void showOldPasswordError(Integer error) {
        this.binding.phoneField.setError(error.intValue());
    }

    private final void showNewPasswordError(Integer error) {
        this.binding.nameField.setError(error.intValue());
    }

    private final void showConfirmPasswordError(Integer error) {
        this.binding.emailField.setError(error.intValue());
    }

    private final void onSubmitClicked(View view) {
        observeViewModel();
    }

    /**
     * performClick runs the save button's listener, so the keyboard and the button share one
     * submit path.
     */
    private final void submitFromKeyboard() {
        this.binding.saveButton.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AddressFormBinding3 inflate = AddressFormBinding3.inflate(getLayoutInflater());
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        applyElevation();
        setStatusBar(true);
        // Each error stream emits a string resource id, and each id is shown on its own field by
        // the matching show...Error method.
        LiveData<Integer> oldPasswordError = getViewModel().getOldPasswordError();
        Function1<Integer, Unit> onOldPasswordError = num -> {
            showOldPasswordError(num);
            return Unit.INSTANCE;
        };
        oldPasswordError.observe(this, new FunctionObserver(onOldPasswordError));
        LiveData<Integer> newPasswordError = getViewModel().getNewPasswordError();
        Function1<Integer, Unit> onNewPasswordError = num -> {
            showNewPasswordError(num);
            return Unit.INSTANCE;
        };
        newPasswordError.observe(this, new FunctionObserver(onNewPasswordError));
        LiveData<Integer> repeatPasswordError = getViewModel().getRepeatPasswordError();
        Function1<Integer, Unit> onRepeatPasswordError = num -> {
            showConfirmPasswordError(num);
            return Unit.INSTANCE;
        };
        repeatPasswordError.observe(this, new FunctionObserver(onRepeatPasswordError));
        // Static bridge methods below forward the click and the done action to the instance
        // methods.
        this.binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ChangePasswordActivity.onSaveClick(ChangePasswordActivity.this, view);
            }
        });
        // The done action sits on the last field, the confirmation, so finishing the form from the
        // keyboard submits it.
        this.binding.emailField.setOnDoneAction(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ChangePasswordActivity.onDoneAction(ChangePasswordActivity.this);
            }
        });
    }

    static void onSaveClick(ChangePasswordActivity changePasswordActivity, View view) {
        changePasswordActivity.onSubmitClicked(view);
    }

    static void onDoneAction(ChangePasswordActivity changePasswordActivity) {
        changePasswordActivity.submitFromKeyboard();
    }
}
