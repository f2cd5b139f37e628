/*
 * Binds a search screen's layout. `inflate` builds the view tree and passes the root to `bind`.
 * `bind` resolves, in this order, an app bar, an `ImageView`, a `PaginatedRecyclerView`, an
 * AppCompat `SearchView` and a toolbar, storing them in public final fields. A null lookup stops
 * the sequence and throws a `NullPointerException` naming the missing id. The root is cast to
 * `ConstraintLayout`, which `getRoot` returns unchanged.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import fr.lantabex.pulsar.transfer.R;
import fr.lantabex.pulsar.ui.recyclerview.pagination.PaginatedRecyclerView;

public final class TransferWeroMoneyRequestSearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as the custom `PaginatedRecyclerView` rather than a plain `RecyclerView`, so the view
   * under this id must be that class or a subclass of it.
   */
  @NonNull
  public final PaginatedRecyclerView recyclerView;

  /**
   * This is the `androidx.appcompat` `SearchView`, not `android.widget.SearchView`; a platform
   * `SearchView` under this id would fail the cast at lookup.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialToolbar toolbar;

  private TransferWeroMoneyRequestSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView icon,
      @NonNull PaginatedRecyclerView recyclerView, @NonNull SearchView searchView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferWeroMoneyRequestSearchActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferWeroMoneyRequestSearchActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; when `attachToParent` is true it must be
    // non-null, since `addView` is called on it directly.
    View root = inflater.inflate(R.layout.E0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferWeroMoneyRequestSearchActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.y;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.v1;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.y2;
      PaginatedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Z3;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.L4;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All five views are present here; the cast throws `ClassCastException` if `rootView` is not
      // a `ConstraintLayout`.
      return new TransferWeroMoneyRequestSearchActivityBinding((ConstraintLayout) rootView, appBar,
          icon, recyclerView, searchView, toolbar);
    }
    // If the app bar and icon are found but the list is not, `id` holds the third id, so the
    // message names it and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
