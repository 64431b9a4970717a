/*
 * Binds a LinearLayout-rooted form that holds a RecyclerView and the button beside it, two radio
 * buttons, two text fields, a label, an image and a second button. bind looks the nine children up
 * in alphabetical id order and throws naming the first id not found. Both inflate overloads send
 * their new root into bind. The binding holds references only, so widget state is always read from
 * the views themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import me.co.talderia.cosmetics.R;

/**
 * Typed handles to R.layout.radio_form, the catalog filters form.
 */
public final class RadioFormBinding {
  /**
   * The LinearLayout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView brands;

  @NonNull
  public final AppCompatButton brandsBtn;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatEditText firstEditText;

  @NonNull
  public final AppCompatRadioButton firstRadio;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatEditText secondEditText;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatRadioButton secondRadio;

  /**
   * Parameters arrive in the same alphabetical order as the lookups in bind, and each is stored
   * unchanged.
   */
  private RadioFormBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView brands,
      @NonNull AppCompatButton brandsBtn, @NonNull AppCompatButton button,
      @NonNull AppCompatEditText firstEditText, @NonNull AppCompatRadioButton firstRadio,
      @NonNull ImageView image, @NonNull AppCompatEditText secondEditText,
      @NonNull AppCompatTextView secondLabel, @NonNull AppCompatRadioButton secondRadio) {
    this.rootView = rootView;
    this.brands = brands;
    this.brandsBtn = brandsBtn;
    this.button = button;
    this.firstEditText = firstEditText;
    this.firstRadio = firstRadio;
    this.image = image;
    this.secondEditText = secondEditText;
    this.secondLabel = secondLabel;
    this.secondRadio = secondRadio;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false; the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the radio_form root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.radio_form, parent, false);
    // parent may be null only when this is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static RadioFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still set, so the code after it can name
    // the missing view.
    missingId: {
      id = R.id.brands;
      RecyclerView brands = ViewBindings.findChildViewById(rootView, id);
      if (brands == null) {
        break missingId;
      }

      id = R.id.brandsBtn;
      AppCompatButton brandsBtn = ViewBindings.findChildViewById(rootView, id);
      if (brandsBtn == null) {
        break missingId;
      }

      // The lookup takes the first descendant carrying R.id.button, so that id must be unique
      // within this layout.
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      AppCompatEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.firstRadio;
      AppCompatRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      // The generic result is cast on assignment, so a descendant with this id that is not an
      // ImageView throws ClassCastException here.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      AppCompatEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.secondRadio;
      AppCompatRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws even when all nine children are
      // present.
      return new RadioFormBinding((LinearLayout) rootView, brands, brandsBtn, button,
          firstEditText, firstRadio, image, secondEditText, secondLabel, secondRadio);
    }
    // Example: with firstRadio absent, id equals R.id.firstRadio here, and image through
    // secondRadio are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
