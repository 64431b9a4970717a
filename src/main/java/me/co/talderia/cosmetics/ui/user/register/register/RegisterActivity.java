/*
 * Handles card lookup on this screen. Four views open the scanning, lost-card, new-user and
 * manual-entry flows through the navigator from getGoTo. Scanned or typed numbers arrive in
 * onActivityResult and go to checkUser, which asks RegisterViewModel to look up the user and
 * observes the answer. handleUserLookup then shows or hides progress, reports errors, or opens the
 * SCAN_CARD slider with the barcode and, when a user was found, that user's ids.
 */
package me.co.talderia.cosmetics.ui.user.register.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import app.core2.BaseActivity;

import app.ui.binding.DetailPanelBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.core.Logger;

import me.co.talderia.cosmetics.api.old.ErrorHandler;
import me.co.talderia.cosmetics.api.old.generics.Resource;
import me.co.talderia.cosmetics.api.old.generics.Status;
import me.co.talderia.cosmetics.models.User;

import app.navigation.ShopView;
import app.navigation.SliderType;

import app.register.RegisterViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import app.ui.util.ToastUtilsKt;
import me.co.talderia.cosmetics.R;

public final class RegisterActivity extends RegisterActivityBase {
    private DetailPanelBinding binding;
    /**
     * Created on the first getViewModel() call and scoped to this activity's store; the producer
     * is null, so the default creation extras are used.
     */
    private final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RegisterViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(null, this));

    /**
     * Called by the observer lambda in checkUser; it only forwards to handleUserLookup.
     */
    public static Unit onLookupResult(RegisterActivity activity, String barcode, Resource resource) {
        return handleUserLookup(activity, barcode, resource);
    }

    private static final Unit handleUserLookup(RegisterActivity activity, String barcode, Resource response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Statuses other than SUCCESS, ERROR and LOADING are ignored. Every path returns Unit, so
        // the method can serve as a Function1 body.
        switch (response.getStatus()) {
            case SUCCESS:
                // Hides the progress bar that the LOADING state showed, before any slider opens.
                activity.showProgressBar(false);
                Logger.log(Logger.instance, "ČVOR 1", null, 2, null);
                Logger.log(Logger.instance, "check_user(barcode)", null, 2, null);
                // The data is treated as a User array. Null or empty means no match, and the
                // slider then gets only the barcode, with the id arguments left at their defaults.
                if (response.getData() == null || ((Object[]) response.getData()).length == 0) {
                    Logger.log(Logger.instance, "nije pronadjen korisnik", null, 2, null);
                    ShopView.CartNavigatorDefaults.slider(activity.getGoTo(), SliderType.SCAN_CARD, barcode, 0, 0, 12, null);
                    break;
                } else {
                    Logger logger = Logger.instance;
                    StringBuilder sb = new StringBuilder();
                    sb.append("pronadjen korisnik, id: ");
                    Integer id = ((User[]) response.getData())[0].getId();
                    Intrinsics.checkNotNull(id);
                    sb.append(id.intValue());
                    Logger.log(logger, sb.toString(), null, 2, null);
                    ShopView goTo = activity.getGoTo();
                    SliderType sliderType = SliderType.SCAN_CARD;
                    String db_id = ((User[]) response.getData())[0].getDb_id();
                    Intrinsics.checkNotNull(db_id);
                    // Only the first user is used. db_id must parse as an int, or parseInt throws
                    // NumberFormatException. For db_id "42" and id 7, the slider gets (SCAN_CARD,
                    // barcode, 42, 7).
                    int parseInt = Integer.parseInt(db_id);
                    Integer id2 = ((User[]) response.getData())[0].getId();
                    Intrinsics.checkNotNull(id2);
                    goTo.slider(sliderType, barcode, parseInt, id2.intValue());
                    break;
                }
            case ERROR:
                ErrorHandler errorHandler = activity.getErrorHandler();
                String message = response.getMessage();
                // An ERROR without a message throws here instead of showing an empty error.
                Intrinsics.checkNotNull(message);
                errorHandler.showErrorMessage(message);
                break;
            case LOADING:
                activity.showProgressBar(true);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    private static final void onScanCardClick(RegisterActivity activity, View it) {
        activity.getGoTo().showScan();
    }

    private static final void onLostCardClick(RegisterActivity activity, View it) {
        // The lost-card and new-user sliders pass no barcode and keep the default ids.
        ShopView.CartNavigatorDefaults.slider(activity.getGoTo(), SliderType.LOST_CARD, null, 0, 0, 14, null);
    }

    private static final void onNewUserClick(RegisterActivity activity, View it) {
        ShopView.CartNavigatorDefaults.slider(activity.getGoTo(), SliderType.NEW_USER, null, 0, 0, 14, null);
    }

    private static final void onManualEntryClick(RegisterActivity activity, View it) {
        activity.getGoTo().showCodeEntry();
    }

    private static final void retryCheckUser(RegisterActivity activity, String barcode) {
        activity.checkUser(barcode);
    }

    private final void checkUser(String barcode) {
        // Registers a retry that repeats this same lookup with the same barcode.
        setRetryAction(() -> retryCheckUser(this, barcode));
        Logger.log(Logger.instance, "check_user (barcode)", null, 2, null);
        Function1 onResult = response -> onLookupResult(this, barcode, (Resource) response);
        // Observation is tied to this activity's lifecycle, so results stop once it is destroyed.
        // Each call adds another FunctionObserver.
        getViewModel().lookupUser(barcode).observe(this, new FunctionObserver(onResult));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DetailPanelBinding inflate = DetailPanelBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        setupWindow(false);
        DetailPanelBinding binding2 = this.binding;
        DetailPanelBinding binding3 = null;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // footerLayout opens scanning, subtitle the lost-card slider, noteText the new-user
        // slider, and actionButton manual code entry.
        binding2.footerLayout.setOnClickListener(view -> onScanCardClick(this, view));
        DetailPanelBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        binding4.subtitle.setOnClickListener(view -> onLostCardClick(this, view));
        DetailPanelBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        binding5.noteText.setOnClickListener(view -> onNewUserClick(this, view));
        DetailPanelBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding3 = binding6;
        }
        binding3.actionButton.setOnClickListener(view -> onManualEntryClick(this, view));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled results are ignored.
        if (resultCode != -1) {
            return;
        }
        if (requestCode == 124) {
            // Request 124 carries the scanned text under "scannedResult". A null intent or a
            // missing extra throws.
            Intrinsics.checkNotNull(data);
            String barcode = data.getStringExtra("scannedResult");
            Intrinsics.checkNotNull(barcode);
            // An empty scan shows a toast and starts no lookup.
            if (barcode.length() > 0) {
                checkUser(barcode);
            } else {
                ToastUtilsKt.showToast(R.string.scan_empty_barcode, this);
            }
        } else if (requestCode == 127) {
            // The "CARD_NUMBER" extra is the one CodeEntryActivity sets, which is always 13
            // characters there, so it is looked up without an emptiness check.
            Intrinsics.checkNotNull(data);
            String barcode2 = data.getStringExtra("CARD_NUMBER");
            Intrinsics.checkNotNull(barcode2);
            checkUser(barcode2);
        }
    }

    private final RegisterViewModel getViewModel() {
        // The first call creates the view model through the lazy above, and later calls return the
        // same instance held in the activity's ViewModelStore.
        return (RegisterViewModel) this.viewModel.getValue();
    }
}
