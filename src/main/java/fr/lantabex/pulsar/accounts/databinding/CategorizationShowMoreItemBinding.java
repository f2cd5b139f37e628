/*
 * Holds a layout's root ConstraintLayout and returns it through the ViewBinding interface, typed
 * as ConstraintLayout.
 */
package fr.lantabex.pulsar.accounts.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CategorizationShowMoreItemBinding implements ViewBinding {
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
