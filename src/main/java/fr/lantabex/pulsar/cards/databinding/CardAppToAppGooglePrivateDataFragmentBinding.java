/*
 * Binds a ConstraintLayout root to four required children: a ScrollView, a MaterialCardView, a
 * MaterialButton and a BulletProgressBar. bind searches rootView's descendants for each id in a
 * fixed order and stops at the first one missing, reporting it by resource name in a
 * NullPointerException. When every child is found, the private constructor stores each reference
 * in a final field.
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

public final class CardAppToAppGooglePrivateDataFragmentBinding implements ViewBinding {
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

  private CardAppToAppGooglePrivateDataFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialButton firstButton,
      @NonNull BulletProgressBar progressBar, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstButton = firstButton;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAppToAppGooglePrivateDataFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order is v, m3, t5, a6, and id is set just before each search. If v and m3 are found but
    // t5 is not, the break leaves id at t5, a6 is skipped, and the message names t5.
    missingId: {
      id = R.id.v;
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

      id = R.id.a6;
      BulletProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CardAppToAppGooglePrivateDataFragmentBinding((ConstraintLayout) rootView, cardView,
          firstButton, progressBar, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
