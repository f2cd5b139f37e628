/*
 * Wraps the root of the shimmer placeholder inside the company mandates fragment; it has no child
 * fields, only the root.
 */
package fr.lantabex.pulsar.directdebit.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

/** A {@link ViewBinding} of the layout direct_debit_company_mandates_shimmering. */
public final class DirectDebitCompanyMandatesShimmeringBinding implements ViewBinding {
  @NonNull private final ShimmeringFrameLayout root;

  private DirectDebitCompanyMandatesShimmeringBinding(@NonNull ShimmeringFrameLayout root) {
    this.root = root;
  }

  @NonNull
  @Override
  public ShimmeringFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DirectDebitCompanyMandatesShimmeringBinding bind(@NonNull View view) {
    // No id lookup is done: the view passed in is itself the root, and a view of another type
    // fails the cast.
    return new DirectDebitCompanyMandatesShimmeringBinding((ShimmeringFrameLayout) view);
  }
}
