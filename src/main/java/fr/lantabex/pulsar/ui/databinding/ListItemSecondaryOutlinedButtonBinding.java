package fr.lantabex.pulsar.ui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** A {@link ViewBinding} for a secondary outlined button list item. */
public final class ListItemSecondaryOutlinedButtonBinding implements ViewBinding {
  /**
   * This binding exposes only its root button and no child views.
   */
  @NonNull private MaterialButton root;

  @NonNull @Override
  public MaterialButton getRoot() {
    return root;
  }
}
