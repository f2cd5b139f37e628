package fr.lantabex.pulsar.ui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A {@link ViewBinding} for the list item with a title and value. */
public final class ItemTitleWithValueBinding implements ViewBinding {
  /**
   * This binding exposes only its root constraint layout and no child views.
   */
  @NonNull private ConstraintLayout root;

  @NonNull @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
