/*
 * Wraps a frame container layout whose root view is itself the only view exposed, either by
 * inflating the layout or by binding an existing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import me.co.talderia.cosmetics.R;

/**
 * Holds the views of the frame container layout; the root is also the frame.
 */
public final class FrameContainerBinding {
  private final FrameLayout rootView;

  public final FrameLayout frame;

  private FrameContainerBinding(FrameLayout rootView, FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrameContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup happens here: the root is null-checked, cast to FrameLayout, and stored in
   * both rootView and frame, so getRoot and frame return the same object.
   */
  public static FrameContainerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frame = (FrameLayout) rootView;
    return new FrameContainerBinding(frame, frame);
  }
}
