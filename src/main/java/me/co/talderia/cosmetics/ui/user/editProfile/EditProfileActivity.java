/*
 * Shows the profile-editing screen. onCreate reads a User parcelable from the "USER" extra, stores
 * it, and adds a PhoneRegistrationFragment built from it to the container view. finishWithUser
 * returns the result to the launching screen: RESULT_OK, with the updated user under the same
 * "USER" key.
 */
package me.co.talderia.cosmetics.ui.user.editProfile;

import android.content.Intent;
import android.os.Bundle;

import app.core2.BaseActivity;

import app.ui.binding.FrameContainerBinding;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.models.User;

import app.register.PhoneRegistrationFragment;

public final class EditProfileActivity extends EditProfileActivityBase {
    private FrameContainerBinding binding;
    public User user;

    /**
     * Throws if read before onCreate has stored the user from the intent; the null return is never
     * reached.
     */
    // Not getUser/setUser: Context already has getUser() (a UserHandle).
    public final User getEditedUser() {
        User user = this.user;
        if (user != null) {
            return user;
        }
        Intrinsics.throwUninitializedPropertyAccessException("user");
        return null;
    }

    public final void setEditedUser(User user) {
        Intrinsics.checkNotNullParameter(user, "<set-?>");
        this.user = user;
    }

    public final void finishWithUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // The caller reads the edited user back from the "USER" extra.
        setResult(RESULT_OK, new Intent().putExtra("USER", user));
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding root becomes the content view, and its container id hosts the fragment added
        // at the end of onCreate.
        FrameContainerBinding inflate = FrameContainerBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        applyElevation();
        setupWindow(false);
        User parcelableExtra = (User) getIntent().getParcelableExtra("USER");
        // Throws if the launching intent has no "USER" extra, so every caller must supply one.
        Intrinsics.checkNotNull(parcelableExtra);
        setEditedUser(parcelableExtra);
        // The fragment gets the user stored just above, so getEditedUser cannot throw at this
        // point.
        getSupportFragmentManager().beginTransaction().add(R.id.container, PhoneRegistrationFragment.Factory.newInstance(getEditedUser())).commit();
    }
}
