/*
 * Holds typed references to the views of a placeholder layout whose root is a
 * ShimmeringFrameLayout, so callers reach its content layout and five cards without repeated
 * lookups. The static bind method resolves each child by id in a fixed order and stops at the
 * first one that is missing. When every lookup succeeds, it hands all references to the private
 * constructor, and getRoot then returns the root passed in.
 */
package fr.lantabex.pulsar.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.profile.R;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

public final class InvestorProfileMainShimmeringBinding implements ViewBinding {
  @NonNull
  private final ShimmeringFrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final ShimmeringFrameLayout shimmerLayout;

  @NonNull
  public final MaterialCardView fourthCard;

  @NonNull
  public final MaterialCardView fifthCard;

  private InvestorProfileMainShimmeringBinding(@NonNull ShimmeringFrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialCardView firstCard,
      @NonNull MaterialCardView secondCard, @NonNull MaterialCardView thirdCard,
      @NonNull ShimmeringFrameLayout shimmerLayout, @NonNull MaterialCardView fourthCard,
      @NonNull MaterialCardView fifthCard) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.shimmerLayout = shimmerLayout;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
  }

  @Override
  @NonNull
  public ShimmeringFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding or throws, never null. The id variable lives outside the labeled block so
   * that, after any break, it still holds the id whose lookup failed.
   */
  @NonNull
  public static InvestorProfileMainShimmeringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.h0;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.L0;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.M0;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.N0;
      MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      // shimmerLayout is not looked up because it is the root itself, so it and getRoot() are the
      // same object. The cast throws ClassCastException if the view passed in is not a
      // ShimmeringFrameLayout.
      ShimmeringFrameLayout shimmerLayout = (ShimmeringFrameLayout) rootView;

      id = R.id.P0;
      MaterialCardView fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }

      id = R.id.Q0;
      MaterialCardView fifthCard = ViewBindings.findChildViewById(rootView, id);
      if (fifthCard == null) {
        break missingId;
      }

      return new InvestorProfileMainShimmeringBinding((ShimmeringFrameLayout) rootView,
          contentLayout, firstCard, secondCard, thirdCard, shimmerLayout, fourthCard, fifthCard);
    }
    // Turns the failing integer id into its resource name, so a break after R.id.M0 reports that
    // id's name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
