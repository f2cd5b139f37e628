/*
 * Binds the assistance fragment's ConstraintLayout root to its app bar, loading indicator, results
 * list and toolbar. bind looks each one up by id in a fixed order and throws, naming the id, at
 * the first that is missing. Every reference is final and non-null once the binding exists.
 */
package fr.lantabex.pulsar.assistance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import fr.lantabex.pulsar.assistance.R;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

public final class AssistanceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final MaterialToolbar toolbar;

  private AssistanceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ContentLoadingProgressBar loadingIndicator,
      @NonNull RecyclerView resultsList, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loadingIndicator = loadingIndicator;
    this.resultsList = resultsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If app_bar is present but loading_indicator is not, the block breaks at the second check. The
   * message then names loading_indicator, and recycler_view and toolbar are never looked up. The
   * order of the checks therefore decides which id is reported when several are missing.
   */
  @NonNull
  public static AssistanceFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The list kept as resultsList is the RecyclerView whose id is recycler_view.
      id = R.id.recycler_view;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast unchecked, so the layout's top element must be a ConstraintLayout, or the
      // cast throws after all lookups pass.
      return new AssistanceFragmentBinding((ConstraintLayout) rootView, appBar, loadingIndicator,
          resultsList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
