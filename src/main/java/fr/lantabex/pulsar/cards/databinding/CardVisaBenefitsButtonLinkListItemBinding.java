/*
 * Binds a layout whose root is itself a MaterialButton, exposing it both as the root and as
 * linkButton. This class has no inflate method, so callers inflate the layout themselves and pass
 * the view to bind.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class CardVisaBenefitsButtonLinkListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton linkButton;

  private CardVisaBenefitsButtonLinkListItemBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton linkButton) {
    this.rootView = rootView;
    this.linkButton = linkButton;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVisaBenefitsButtonLinkListItemBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null and build a binding that holds null
    // references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // linkButton is the same object as the root; the cast throws ClassCastException if the view is
    // not a MaterialButton.
    MaterialButton linkButton = (MaterialButton) rootView;

    return new CardVisaBenefitsButtonLinkListItemBinding((MaterialButton) rootView, linkButton);
  }
}
