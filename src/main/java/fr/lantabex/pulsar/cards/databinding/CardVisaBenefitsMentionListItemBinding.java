/*
 * Binds a layout that is a single TextView, exposed both through getRoot and as mentionTextView.
 * Callers must inflate the layout themselves, since bind is the only factory here.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardVisaBenefitsMentionListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mentionTextView;

  private CardVisaBenefitsMentionListItemBinding(@NonNull TextView rootView,
      @NonNull TextView mentionTextView) {
    this.rootView = rootView;
    this.mentionTextView = mentionTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVisaBenefitsMentionListItemBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check a binding full of nulls
    // could be created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Aliases the root; this cast throws ClassCastException for any view that is not a TextView.
    TextView mentionTextView = (TextView) rootView;

    return new CardVisaBenefitsMentionListItemBinding((TextView) rootView, mentionTextView);
  }
}
