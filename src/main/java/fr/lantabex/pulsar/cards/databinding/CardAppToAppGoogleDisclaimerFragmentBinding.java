/*
 * Binds a ConstraintLayout root to five required children: a ScrollView, a MaterialCardView, two
 * MaterialButtons and a BulletProgressBar. bind searches rootView's descendants for each id in
 * turn and, once all are found, passes them to the private constructor. The finished object
 * exposes them only through final fields and getRoot. A missing child ends the search and becomes
 * a NullPointerException that names its resource.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.cards.R;
import fr.lantabex.pulsar.ui.widget.BulletProgressBar;

public final class CardAppToAppGoogleDisclaimerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final BulletProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton secondButton;

  private CardAppToAppGoogleDisclaimerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialButton firstButton,
      @NonNull BulletProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull MaterialButton secondButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstButton = firstButton;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAppToAppGoogleDisclaimerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order u, m3, t5, x5, a6, and id is reassigned before each one, so a break
    // leaves it at the first absent view. With u and m3 present and t5 absent, the error names t5
    // and no later id is checked.
    missingId: {
      id = R.id.u;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.m3;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.t5;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.x5;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.a6;
      BulletProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new CardAppToAppGoogleDisclaimerFragmentBinding((ConstraintLayout) rootView, cardView,
          firstButton, progressBar, scrollView, secondButton);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
