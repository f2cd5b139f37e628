package fr.lantabex.pulsar.ui.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A {@link ViewBinding} for the dropdown's "item" layout. */
public final class DropdownItemBinding implements ViewBinding {
  /**
   * The root text view is the only view this binding exposes.
   */
  @NonNull private TextView root;

  @NonNull @Override
  public TextView getRoot() {
    return root;
  }
}
