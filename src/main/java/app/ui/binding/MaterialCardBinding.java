/*
 * Binds the material_card layout. inflate builds it from R.layout.material_card and may add it to
 * a parent; bind finds a switch, a RecyclerView and two text views below the MaterialCardView root
 * before calling the private constructor. A missing child stops bind with a NullPointerException
 * naming that child's resource, so every returned binding has all four fields set. Only the
 * three-argument inflate exists here, so callers always pass a parent argument, which may be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;

import androidx.viewbinding.ViewBindings;

public final class MaterialCardBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SwitchMaterial switchMaterial;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final MaterialTextView materialTextView2;

  private MaterialCardBinding(@NonNull MaterialCardView rootView,
      @NonNull SwitchMaterial switchMaterial, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2) {
    this.rootView = rootView;
    this.switchMaterial = switchMaterial;
    this.recyclerView = recyclerView;
    this.materialTextView = materialTextView;
    this.materialTextView2 = materialTextView2;
  }

  @NonNull
  public MaterialCardView getRootView() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the root itself comes back for bind, then attaches it by
   * hand. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static MaterialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.material_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run in the order switch, recycler, then the two text views. The first lookup to
    // return null breaks out, and a view of another class throws ClassCastException at its cast.
    missingId: {
      id = R.id.switchMaterial;
      SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchMaterial == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView as the last step, so bind also requires rootView
      // itself to be the card.
      return new MaterialCardBinding((MaterialCardView) rootView, switchMaterial, recyclerView,
          materialTextView, materialTextView2);
    }
    // For example, a missing R.id.recyclerView yields a name ending in ":id/recyclerView" in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
