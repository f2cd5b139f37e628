/*
 * Binds a search screen: a LinearLayout root, exposed again as searchContainer, holding an app
 * bar, a loading indicator, a results list, a search view and a toolbar. bind resolves the five
 * children by id in that order and builds the binding once all are present. At the first absent
 * child it throws, naming that id.
 */
package fr.lantabex.pulsar.assistance.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import fr.lantabex.pulsar.assistance.R;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialToolbar toolbar;

  private SearchFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout searchContainer, @NonNull ContentLoadingProgressBar loadingIndicator,
      @NonNull RecyclerView resultsList, @NonNull SearchView searchView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.searchContainer = searchContainer;
    this.loadingIndicator = loadingIndicator;
    this.resultsList = resultsList;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If app_bar and loading_indicator are present but recycler_view is missing, the block breaks at
   * the third lookup. The message then names recycler_view, and search_view and toolbar go
   * unchecked.
   */
  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // searchContainer is the root itself, cast between lookups. A root that is not a
      // LinearLayout throws here, after app_bar was already found.
      LinearLayout searchContainer = (LinearLayout) rootView;

      id = R.id.loading_indicator;
      ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The RecyclerView kept as resultsList is the child with id recycler_view.
      id = R.id.recycler_view;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.search_view;
      // Typed as the AppCompat SearchView, so the widget in the layout must be that class or a
      // subclass.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and searchContainer hold the same LinearLayout.
      return new SearchFragmentBinding((LinearLayout) rootView, appBar, searchContainer,
          loadingIndicator, resultsList, searchView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
