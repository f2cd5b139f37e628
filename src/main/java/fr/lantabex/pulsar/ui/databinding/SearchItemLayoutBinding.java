/*
 * Binds a layout whose root view is itself a SearchView, so the same object serves as both the
 * root and the searchView field. Instances come only from bind, given the inflated root, because
 * the constructor is private.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

  public final class SearchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  @NonNull
  public final SearchView searchView;

  private SearchItemLayoutBinding(@NonNull SearchView rootView, @NonNull SearchView searchView) {
      this.rootView = rootView;
      this.searchView = searchView;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemLayoutBinding bind(@NonNull View rootView) {
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }

      // The cast throws ClassCastException if the root view is not a SearchView.
      SearchView searchView = (SearchView) rootView;

      return new SearchItemLayoutBinding((SearchView) rootView, searchView);
  }

}
