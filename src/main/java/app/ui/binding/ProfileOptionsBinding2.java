/*
 * Binds the profile_options2 layout: a NestedScrollView root containing three ProfileOption views
 * and an AppCompatTextView. inflate creates the tree, attaches it to parent only when asked, and
 * delegates to bind. bind looks up option1, option2, option3 and then info_text, and throws a
 * NullPointerException on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import me.co.talderia.cosmetics.customViews.ProfileOption;
import me.co.talderia.cosmetics.R;

public final class ProfileOptionsBinding2 {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProfileOption option1;

  @NonNull
  public final ProfileOption option2;

  @NonNull
  public final ProfileOption option3;

  /**
   * Filled from R.id.info_text, an id that ImageRecyclerBinding and ScrollDetailsBinding also look
   * up in their own layouts.
   */
  @NonNull
  public final AppCompatTextView poweredBy;

  private ProfileOptionsBinding2(@NonNull NestedScrollView rootView,
      @NonNull ProfileOption option1, @NonNull ProfileOption option2,
      @NonNull ProfileOption option3, @NonNull AppCompatTextView poweredBy) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.poweredBy = poweredBy;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileOptionsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileOptionsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets root take layout params from parent without
    // being added twice; addView below does the attaching.
    View root = inflater.inflate(R.layout.profile_options2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileOptionsBinding2 bind(@NonNull View rootView) {
    // On the first missing child, id still holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.option1;
      // Example: if option2 is absent, option1 is found, id becomes R.id.option2 and the break
      // fires, so the message ends with that id's resource name, of the form package:id/option2.
      ProfileOption option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      ProfileOption option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      ProfileOption option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      // Every argument is non-null here, since each null case broke out above.
      return new ProfileOptionsBinding2((NestedScrollView) rootView, option1, option2, option3,
          poweredBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
