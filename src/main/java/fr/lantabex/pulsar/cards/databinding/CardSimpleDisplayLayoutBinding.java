/*
 * Binds a card layout whose root MaterialCardView holds a title, an icon, a subtitle and an amount
 * text. bind finds the title and icon, takes the root itself as cardView, and then finds the
 * subtitle and amount. getRoot and cardView are the same object. Any missing child aborts with a
 * NullPointerException whose message is the resource name of the id that failed.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.cards.R;

public final class CardSimpleDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private CardSimpleDisplayLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView amountText, @NonNull MaterialCardView cardView,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSimpleDisplayLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is rewritten before each search, so after a break it holds only the failed id. For
    // example, a missing amount leaves R.id.F5 there.
    missingId: {
      id = R.id.J1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.K1;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast comes after the J1 and K1 lookups but before k4 and F5. A non-card root with a
      // missing J1 is reported as a missing view, whereas one with all children present fails here
      // with ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.k4;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.F5;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      return new CardSimpleDisplayLayoutBinding((MaterialCardView) rootView, amountText, cardView,
          iconImage, subtitleText, titleText);
    }
    // Only the break paths reach this point, so the id resolved here always belongs to a lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
