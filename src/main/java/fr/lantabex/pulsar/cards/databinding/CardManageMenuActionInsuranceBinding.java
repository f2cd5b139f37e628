/*
 * Implements ViewBinding for a layout with a ConstraintLayout root; getRoot returns the rootView
 * field, and the class exposes no child views.
 */
package fr.lantabex.pulsar.cards.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardManageMenuActionInsuranceBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
