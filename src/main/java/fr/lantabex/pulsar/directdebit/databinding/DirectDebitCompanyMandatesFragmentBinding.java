/*
 * Binds the company mandates fragment: the help button, the loading shimmer, the mandate list and
 * the dock. Only bind is offered, so the fragment's view must already be inflated before its views
 * are reached through this binding. bind checks each id in turn and throws on the first one
 * missing; the shimmer is then wrapped in its own binding.
 */
package fr.lantabex.pulsar.directdebit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.directdebit.R;

/** A {@link ViewBinding} of the layout direct_debit_company_mandates_fragment. */
public final class DirectDebitCompanyMandatesFragmentBinding implements ViewBinding {
  @NonNull private final FrameLayout root;
  @NonNull public final Button helpButton;
  /**
   * A nested binding rather than a plain view: its root is the shimmer view, cast to
   * ShimmeringFrameLayout by DirectDebitCompanyMandatesShimmeringBinding.bind.
   */
  @NonNull public final DirectDebitCompanyMandatesShimmeringBinding loadingShimmer;
  @NonNull public final RecyclerView companyMandateRecyclerView;
  @NonNull public final FrameLayout dock;

  private DirectDebitCompanyMandatesFragmentBinding(@NonNull FrameLayout root, @NonNull Button helpButton,
      @NonNull DirectDebitCompanyMandatesShimmeringBinding loadingShimmer,
      @NonNull RecyclerView companyMandateRecyclerView, @NonNull FrameLayout dock) {
    this.root = root;
    this.helpButton = helpButton;
    this.loadingShimmer = loadingShimmer;
    this.companyMandateRecyclerView = companyMandateRecyclerView;
    this.dock = dock;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DirectDebitCompanyMandatesFragmentBinding bind(@NonNull View view) {
    Button helpButton = view.findViewById(R.id.helpButton);
    if (helpButton == null) throw new NullPointerException("Missing view R.id.helpButton");
    // Looked up as a plain View and narrowed only when passed to the nested bind, which runs after
    // every other id has been checked.
    View loadingShimmer = view.findViewById(R.id.loadingShimmer);
    if (loadingShimmer == null) throw new NullPointerException("Missing view R.id.loadingShimmer");
    RecyclerView companyMandateRecyclerView = view.findViewById(R.id.companyMandateRecyclerView);
    if (companyMandateRecyclerView == null) throw new NullPointerException("Missing view R.id.companyMandateRecyclerView");
    FrameLayout dock = view.findViewById(R.id.dock);
    if (dock == null) throw new NullPointerException("Missing view R.id.dock");
    return new DirectDebitCompanyMandatesFragmentBinding((FrameLayout) view, helpButton,
        DirectDebitCompanyMandatesShimmeringBinding.bind(loadingShimmer), companyMandateRecyclerView, dock);
  }
}
