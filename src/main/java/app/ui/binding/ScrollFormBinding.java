/*
 * Binds a scrolling form layout made of an action button, an input layout and a message text under
 * a NestedScrollView root. Either inflate overload creates the view from the scroll_form layout
 * and hands it to bind. bind finds the three children by id and builds the holder only when all
 * are present; otherwise it throws, naming the first missing id. getRoot returns the scroll view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import me.co.talderia.cosmetics.customViews.EditTextLayout;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

/**
 * Holds the views of the scrolling form layout.
 */
public final class ScrollFormBinding {
  private final NestedScrollView rootView;

  public final AppCompatButton actionButton;

  public final EditTextLayout inputLayout;

  public final AppCompatTextView messageText;

  private ScrollFormBinding(NestedScrollView rootView,
      AppCompatButton actionButton, EditTextLayout inputLayout,
      AppCompatTextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.inputLayout = inputLayout;
    this.messageText = messageText;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ScrollFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the form's own root, which bind
    // expects. The explicit addView then does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_submit;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.input_layout;
      // The view with id input_layout must be an EditTextLayout, or the cast throws
      // ClassCastException.
      EditTextLayout inputLayout = (EditTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ScrollFormBinding((NestedScrollView) rootView, actionButton, inputLayout,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
