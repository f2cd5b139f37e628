/*
 * Binds a layout that is a single TextView, exposed as both the root and textView. With no inflate
 * method here, bind on a view the caller has inflated is the only entry point.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardVisaBenefitsTextListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private CardVisaBenefitsTextListItemBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVisaBenefitsTextListItemBinding bind(@NonNull View rootView) {
    // Stops null explicitly, because the unchecked casts below would otherwise store it in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Aliases the root view; any root that is not a TextView fails this cast with
    // ClassCastException.
    TextView textView = (TextView) rootView;

    return new CardVisaBenefitsTextListItemBinding((TextView) rootView, textView);
  }
}
