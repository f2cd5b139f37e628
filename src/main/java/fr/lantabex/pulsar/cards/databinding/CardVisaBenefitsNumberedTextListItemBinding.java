/*
 * Binds a layout whose only view is a NumberedTextView from the shared UI widget package, returned
 * both as the root and as numberedTextView. There is no inflate method, so callers inflate the
 * layout and hand the view to bind.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.lantabex.pulsar.ui.widget.NumberedTextView;

public final class CardVisaBenefitsNumberedTextListItemBinding implements ViewBinding {
  @NonNull
  private final NumberedTextView rootView;

  @NonNull
  public final NumberedTextView numberedTextView;

  private CardVisaBenefitsNumberedTextListItemBinding(@NonNull NumberedTextView rootView,
      @NonNull NumberedTextView numberedTextView) {
    this.rootView = rootView;
    this.numberedTextView = numberedTextView;
  }

  @Override
  @NonNull
  public NumberedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVisaBenefitsNumberedTextListItemBinding bind(@NonNull View rootView) {
    // Guards explicitly because casting null never fails, so without this check null would end up
    // in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a NumberedTextView or a subclass; a plain TextView would throw
    // ClassCastException here. The field and the root are one object.
    NumberedTextView numberedTextView = (NumberedTextView) rootView;

    return new CardVisaBenefitsNumberedTextListItemBinding((NumberedTextView) rootView,
        numberedTextView);
  }
}
