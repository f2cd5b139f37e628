/*
 * Implements ViewBinding over a ConstraintLayout root held in the rootView field, which getRoot
 * returns; no child views or factory methods are declared.
 */
package fr.lantabex.pulsar.cards.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardManageMenuActionServiceDetailsBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
