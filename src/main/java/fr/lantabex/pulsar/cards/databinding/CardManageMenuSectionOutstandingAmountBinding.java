/*
 * Gives typed access to a ConstraintLayout row showing a title, an amount, a date, a status, a
 * balance and a chevron image. bind searches the root for five text views, casts the root itself
 * to serve as container, and then looks up the chevron. getRoot and container return the same
 * object. The first missing child stops bind, and the NullPointerException message carries that
 * child's resource name.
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

public final class CardManageMenuSectionOutstandingAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  private CardManageMenuSectionOutstandingAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountText, @NonNull TextView balanceText, @NonNull TextView dateText,
      @NonNull ConstraintLayout container, @NonNull ImageView chevron,
      @NonNull TextView statusText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.dateText = dateText;
    this.container = container;
    this.chevron = chevron;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardManageMenuSectionOutstandingAmountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in this order: r0, s0, n1, o1, p1, then q1 after the cast. If s0 is missing, id
    // still holds R.id.s0 at the break, so that is the name reported.
    missingId: {
      id = R.id.r0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.s0;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.n1;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.o1;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      // The cast runs before the chevron lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here even when the chevron is also absent.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.q1;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      return new CardManageMenuSectionOutstandingAmountBinding((ConstraintLayout) rootView,
          amountText, balanceText, dateText, container, chevron, statusText, titleText);
    }
    // This is reached only through a break, so id always names the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
