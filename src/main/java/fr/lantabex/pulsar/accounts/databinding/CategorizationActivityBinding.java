/*
 * Holds a layout's root CoordinatorLayout and returns it through the ViewBinding interface, typed
 * as CoordinatorLayout.
 */
package fr.lantabex.pulsar.accounts.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CategorizationActivityBinding implements ViewBinding {
  private CoordinatorLayout root;

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }
}
