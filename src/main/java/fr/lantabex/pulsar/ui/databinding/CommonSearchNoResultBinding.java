/*
 * Wraps an inflated "no results" search layout whose root is a LinearLayout. The binding reaches
 * no child views, so bind just checks for null and casts the root.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} for the "no results" search layout.
 */
public final class CommonSearchNoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonSearchNoResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Null input raises NullPointerException naming "rootView"; a root of any type other than
   * LinearLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static CommonSearchNoResultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonSearchNoResultBinding((LinearLayout) rootView);
  }
}
