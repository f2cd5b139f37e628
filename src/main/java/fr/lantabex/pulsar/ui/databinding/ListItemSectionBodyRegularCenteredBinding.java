/*
 * Binds a centered section layout whose only view is a TextView root. The binding stores that one
 * object in both of its fields.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} for a body regular-styled centered section.
 */
public final class ListItemSectionBodyRegularCenteredBinding implements ViewBinding {
  @NonNull private final TextView rootView;
  @NonNull public final TextView textView;

  private ListItemSectionBodyRegularCenteredBinding(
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
   * Throws NullPointerException with the message "rootView" on null input. Otherwise it casts the
   * root to TextView, which fails with ClassCastException for other view types, and reuses it for
   * both fields.
   */
  @NonNull
  public static ListItemSectionBodyRegularCenteredBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;
    return new ListItemSectionBodyRegularCenteredBinding(textView, textView);
  }
}
