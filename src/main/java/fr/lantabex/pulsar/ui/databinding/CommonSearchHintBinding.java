/*
 * Wraps an inflated search hint layout whose root is a LinearLayout with no child views exposed.
 * The bind method only checks the root for null and casts it, so a binding holds nothing but that
 * root.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} for the search hint layout.
 */
public final class CommonSearchHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonSearchHintBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException with the message "rootView" on null input, and ClassCastException
   * if the root is not a LinearLayout.
   */
  @NonNull
  public static CommonSearchHintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonSearchHintBinding((LinearLayout) rootView);
  }
}
