package fr.lantabex.pulsar.ui.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A {@link ViewBinding} for a list item with a secondary-styled title. */
public final class ListItemTitleSecondaryBinding implements ViewBinding {
  /**
   * This binding exposes only its root text view and no child views.
   */
  @NonNull private TextView root;

  @NonNull @Override
  public TextView getRoot() {
    return root;
  }
}
