package fr.lantabex.pulsar.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A {@link ViewBinding} for a numbered {@link android.widget.TextView}. */
public final class NumberedTextViewBinding implements ViewBinding {
  /**
   * The root is typed as a plain View, and no child views are bound.
   */
  @NonNull private View root;

  @NonNull @Override
  public View getRoot() {
    return root;
  }
}
