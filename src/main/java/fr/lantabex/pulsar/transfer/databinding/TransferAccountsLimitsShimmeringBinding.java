/*
 * View binding whose root is a ShimmeringFrameLayout; getRoot returns the private rootView field,
 * and no child views are bound.
 */
package fr.lantabex.pulsar.transfer.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

public final class TransferAccountsLimitsShimmeringBinding implements ViewBinding {
  @NonNull
  private ShimmeringFrameLayout rootView;

  @Override
  @NonNull
  public ShimmeringFrameLayout getRoot() {
    return rootView;
  }
}
