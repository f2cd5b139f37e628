/*
 * Binds the card menu layout, whose root is itself the RecyclerView. bind checks the root's id and
 * exposes that one view as both the root and recyclerView.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import fr.lantabex.pulsar.cards.R;

/** The card menu: one list of its rows. */
public final class CardManageMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private CardManageMenuFragmentBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardManageMenuFragmentBinding bind(@NonNull View rootView) {
    // No child lookup is done. The root must carry the card_manage_menu_recycler_view id, or a
    // NullPointerException is thrown even though the view exists.
    if (rootView.getId() != R.id.card_manage_menu_recycler_view) {
      throw new NullPointerException("Missing required view in card_manage_menu_fragment");
    }
    // Both fields point to the same RecyclerView.
    return new CardManageMenuFragmentBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
