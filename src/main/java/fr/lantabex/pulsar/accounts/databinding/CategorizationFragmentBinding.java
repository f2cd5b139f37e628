/*
 * Binds a layout that is a single RecyclerView, exposing it as both root and list.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CategorizationFragmentBinding implements ViewBinding {
  private final RecyclerView root;

  public final RecyclerView list;

  private CategorizationFragmentBinding(RecyclerView root, RecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  public RecyclerView getRoot() {
    return root;
  }

  public static CategorizationFragmentBinding bind(View rootView) {
    // Null is rejected by name before the cast. A root that is not a RecyclerView throws
    // ClassCastException at the cast, and list ends up as the same object as root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView list = (RecyclerView) rootView;
    return new CategorizationFragmentBinding((RecyclerView) rootView, list);
  }
}
