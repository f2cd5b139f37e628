/*
 * Binds a section layout whose root is a single TextView. The root serves both as the binding's
 * root and as its textView field.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} for a body medium-styled section.
 */
public final class ListItemSectionBodyMediumBinding implements ViewBinding {
  @NonNull private final TextView rootView;
  @NonNull public final TextView textView;

  private ListItemSectionBodyMediumBinding(
      @NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * After the null check, which throws NullPointerException with "rootView", the root is cast to
   * TextView. The cast throws ClassCastException for any other view type.
   */
  @NonNull
  public static ListItemSectionBodyMediumBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;
    return new ListItemSectionBodyMediumBinding(textView, textView);
  }
}
