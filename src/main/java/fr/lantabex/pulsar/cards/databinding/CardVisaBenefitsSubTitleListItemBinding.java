/*
 * Binds a layout made of a single TextView, available both as the root and as subTitleTextView.
 * Only bind creates instances, so the caller must inflate the layout first.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardVisaBenefitsSubTitleListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView subTitleTextView;

  private CardVisaBenefitsSubTitleListItemBinding(@NonNull TextView rootView,
      @NonNull TextView subTitleTextView) {
    this.rootView = rootView;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVisaBenefitsSubTitleListItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check is what keeps a null view from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; the cast throws ClassCastException if the layout root is not a
    // TextView.
    TextView subTitleTextView = (TextView) rootView;

    return new CardVisaBenefitsSubTitleListItemBinding((TextView) rootView, subTitleTextView);
  }
}
