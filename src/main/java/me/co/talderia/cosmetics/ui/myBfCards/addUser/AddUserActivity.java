/*
 * Screen for adding a card member by phone number. When it is started with IS_KEYCHAIN set to
 * true, it instead shows keychain card information with a single back button. The view model is
 * created lazily through ViewModelLazy and this package's provider classes. onCreate observes the
 * view model's phone error, inflates the phone form and wires the button. Submitting sends the
 * typed and plain phone numbers and the stored user id to the view model, and handleResponse turns
 * each Resource status into a progress change, a toast, an error message or a success dialog.
 */
package me.co.talderia.cosmetics.ui.myBfCards.addUser;

import app.ui.util.ToastUtilsKt;

import adduser.AddUserViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import app.core2.BaseActivity;
import app.core.AppPreferences;
import app.ui.binding.PhoneFormBinding;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import me.co.talderia.cosmetics.api.old.ErrorHandler;
import me.co.talderia.cosmetics.api.old.generics.Resource;
import me.co.talderia.cosmetics.api.old.generics.Status;
import me.co.talderia.cosmetics.customViews.phoneLyt.PhoneLayout;
import me.co.talderia.cosmetics.R;

public final class AddUserActivity extends AddUserActivityBase {
    private PhoneFormBinding binding;

  /**
   * The constructor only records the producers here. The view model itself is built on the first
   * getViewModel() call, which happens in onCreate once the activity is attached.
   */
  private final Lazy viewModel;

    public AddUserActivity() {
        // StoreOwnerProvider returns the default factory and ViewModelStoreProvider returns the
        // store. CreationExtrasProvider has a null producer, so it always falls back to the
        // activity's default extras.
        StoreOwnerProvider storeOwner = new StoreOwnerProvider(this);
        CreationExtrasProvider extras = new CreationExtrasProvider(null, this);

        viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(AddUserViewModel.class),
                new ViewModelStoreProvider(this),
                storeOwner,
                extras
        );
    }

    private AddUserViewModel getViewModel(){
        return (AddUserViewModel) viewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The observer reads binding when a value arrives, not when it is registered. LiveData
        // delivers only after the activity is started, and by then onCreate has assigned binding.
        // A null value fails checkNotNull.
        getViewModel().getPhoneError().observe(this, new ChangeObserver(value -> {
            PhoneLayout phoneLayout = binding.phoneLayout;
            Intrinsics.checkNotNull(value);
            phoneLayout.setError((Integer) value);
            return Unit.INSTANCE;
        }));

        PhoneFormBinding bindingg = PhoneFormBinding.inflate(getLayoutInflater());
        binding = bindingg;
        final AddUserActivity activity = this;

        PhoneFormBinding binding2 = bindingg;
        setContentView(binding2.getRoot());
        applyElevation();
        configureWindow(true);

        Intent intent = getIntent();

        // If the extra is missing it defaults to false, which shows the phone form.
        if(intent.getBooleanExtra("IS_KEYCHAIN",false)){

            binding.imageView.setImageResource(R.drawable.img_keychain_card);
            binding.subtitleText.setText(getString(R.string.keychain_card_info));
            // INVISIBLE rather than GONE keeps the hidden views' space, so the image and text stay
            // where the layout placed them.
            binding.phoneLayout.setVisibility(View.INVISIBLE);
            binding.titleText.setVisibility(View.INVISIBLE);
            binding.button.setText(getString(R.string.btn_back_to_cards));
            binding.button.setOnClickListener(view -> activity.finish());
        }
        else {
            binding.button.setOnClickListener(view -> activity.submitPhoneNumber());
            // The keyboard's done action clicks the button, so both paths go through
            // submitPhoneNumber().
            binding.phoneLayout.setOnDoneAction(() -> activity.binding.button.performClick());
        }
    }

    /**
     * Registering itself as the retry action means a retry re-reads the current phone field and
     * submits again. Each call observes the new LiveData returned by submitPhone. Both binding
     * checks throw if onCreate has not run.
     */
    private final void submitPhoneNumber() {
        setRetryAction(() -> submitPhoneNumber());
        PhoneFormBinding binding = this.binding;
        PhoneFormBinding current = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The plain and typed forms of the number both come from the same phone layout. They are
        // passed together with the saved user id.
        String phoneNumber = binding.phoneLayout.getPhoneNumber();
        AddUserViewModel viewModel = getViewModel();
        PhoneFormBinding current1 = this.binding;
        if (current1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            current = current1;
        }
        viewModel.submitPhone(
                current.phoneLayout.getTypedPhoneNumber(),
                phoneNumber,
                AppPreferences.instance.getUserId()
        ).observe(this, new ChangeObserver(response -> handleResponse(this, (Resource) response)));
    }

    /**
     * Called for every Resource that the submission emits. LOADING shows progress.
     * VALIDATION_ERROR shows a toast and leaves progress as it is. ERROR and SUCCESS hide progress
     * and then show the error message or the member-added dialog. Any other status throws
     * NoWhenBranchMatchedException. The method returns Unit to satisfy Function1.
     */
    private static Unit handleResponse(AddUserActivity activity, Resource response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Status status = response.getStatus();
        switch (status) {
            case VALIDATION_ERROR: {
                Integer messageRes = response.getMessageRes();
                // A validation error must carry a message resource; a null one throws
                // NullPointerException here.
                Intrinsics.checkNotNull(messageRes);
                ToastUtilsKt.showToast(messageRes, activity);
                break;
            }
            case LOADING:
                activity.showProgressBar(true);
                break;
            case ERROR: {
                activity.showProgressBar(false);
                ErrorHandler handler = activity.getErrorHandler();
                String message = response.getMessage();
                Intrinsics.checkNotNull(message);
                handler.showErrorMessage(message);
                break;
            }
            case SUCCESS: {
                activity.showProgressBar(false);
                String title = activity.getString(R.string.member_added_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String message = activity.getString(R.string.member_added_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                activity.showUserAction(R.drawable.ic_member_added, title, message, R.string.btn_done_close);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
