/*
 * Binds a layout made of a single TextView, which serves as both the root and titleTextView. No
 * inflate method exists here, so bind on an already inflated view is the only way to get an
 * instance.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardVisaBenefitsMainTitleListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleTextView;

  private CardVisaBenefitsMainTitleListItemBinding(@NonNull TextView rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVisaBenefitsMainTitleListItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the casts below would otherwise pass null through into both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; any view that is not a TextView makes this cast throw
    // ClassCastException.
    TextView titleTextView = (TextView) rootView;

    return new CardVisaBenefitsMainTitleListItemBinding((TextView) rootView, titleTextView);
  }
}
