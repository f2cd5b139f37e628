/*
 * Binds a layout holding a progress bar and a paginated list. `bind` looks up both children by id
 * under the given root, casts the root to `ConstraintLayout`, and throws a `NullPointerException`
 * naming the first id it cannot find. Only `bind` is offered, so the caller inflates the layout
 * itself and passes its root view.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.transfer.R;
import fr.lantabex.pulsar.ui.recyclerview.pagination.PaginatedRecyclerView;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

public final class TransferWeroMoneyRequestFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final PaginatedRecyclerView paginatedRecyclerView;

  /**
   * Private; instances come only from `bind` after both lookups return non-null.
   */
  private TransferWeroMoneyRequestFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull PaginatedRecyclerView paginatedRecyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.paginatedRecyclerView = paginatedRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferWeroMoneyRequestFragmentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.o2;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.M3;
      PaginatedRecyclerView paginatedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paginatedRecyclerView == null) {
        break missingId;
      }

      // Both views exist here; a root that is not a `ConstraintLayout` throws
      // `ClassCastException`.
      return new TransferWeroMoneyRequestFragmentBinding((ConstraintLayout) rootView, progressBar,
          paginatedRecyclerView);
    }
    // If the progress bar is found but the list is not, `id` holds the second id, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
