/*
 * Binds a layout whose root is itself a TextView, so no child lookup is needed.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardInsuranceListMentionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mentionText;

  private CardInsuranceListMentionBinding(@NonNull TextView rootView, @NonNull TextView mentionText) {
    this.rootView = rootView;
    this.mentionText = mentionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInsuranceListMentionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    // The same TextView serves as both the root and mentionText. The cast above throws
    // ClassCastException for any other view type, after the null check has rejected null.
    return new CardInsuranceListMentionBinding(textView, textView);
  }
}
