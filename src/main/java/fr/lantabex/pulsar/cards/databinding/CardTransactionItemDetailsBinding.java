/*
 * Binds a transaction row whose ConstraintLayout root holds left and right icons and title,
 * subtitle and amount texts. bind resolves them in the order d2, n4, W7, X7, Y7. Only when all
 * five are present does it cast the root and construct the binding; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.cards.R;

public final class CardTransactionItemDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private CardTransactionItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountText, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTransactionItemDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent. If both d2 and Y7
      // are missing, only d2 appears in the message.
      id = R.id.d2;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // The right icon uses R.id.n4, the same id as the icon in the transaction details info row
      // binding. Each bind searches only its own root, so the shared id does not mix the two.
      id = R.id.n4;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.W7;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.X7;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.Y7;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The root is cast here, after all lookups have succeeded. A non-ConstraintLayout root
      // throws ClassCastException only once every child has been found.
      return new CardTransactionItemDetailsBinding((ConstraintLayout) rootView, amountText,
          leftIcon, rightIcon, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
