/*
 * Binds a layout whose root is itself an ImageView. rootView and imageView end up referring to one
 * and the same object.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A {@link ViewBinding} for a list item consisting of a single image view. */
public final class ListItemImageBinding implements ViewBinding {
  @NonNull private final ImageView rootView;
  @NonNull public final ImageView imageView;

  private ListItemImageBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }

  /**
   * There is no child lookup: after the null check, the root is cast once and passed as both
   * constructor arguments. A root that is not an ImageView throws ClassCastException.
   */
  @NonNull
  public static ListItemImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imageView = (ImageView) rootView;
    return new ListItemImageBinding(imageView, imageView);
  }
}
