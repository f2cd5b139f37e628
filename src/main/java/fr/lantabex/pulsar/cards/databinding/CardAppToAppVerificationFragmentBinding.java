/*
 * Binds a ConstraintLayout root to a MaterialCardView, a MaterialButton, a
 * ContentLoadingProgressBar, a ScrollView, two TextViews, and an included layout wrapped in a
 * CardManageCarouselItemBinding. bind looks each one up under rootView, stops at the first missing
 * id and reports it by resource name in a NullPointerException. Otherwise the private constructor
 * stores every reference in a final field, and the nested binding gives callers the included
 * layout without a second lookup.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.cards.R;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

public final class CardAppToAppVerificationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Built inside bind from the view found under R.id.w, not looked up again afterwards.
   */
  @NonNull
  public final CardManageCarouselItemBinding includedCard;

  private CardAppToAppVerificationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialButton firstButton,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull CardManageCarouselItemBinding includedCard) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstButton = firstButton;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.includedCard = includedCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAppToAppVerificationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Seven ids are checked in the order w, x, y, z, m2, m3, m6. Because id is set before each
      // search, an absent y with w and x present yields a message naming y.
      id = R.id.w;
      View includedCard = ViewBindings.findChildViewById(rootView, id);
      if (includedCard == null) {
        break missingId;
      }
      // The nested binding is created here, before x through m6 are checked, so any exception it
      // throws propagates ahead of a missing-view error for those later ids.
      CardManageCarouselItemBinding binding_includedCard = CardManageCarouselItemBinding.bind(includedCard);

      id = R.id.x;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.y;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.z;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.m2;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.m3;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.m6;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CardAppToAppVerificationFragmentBinding((ConstraintLayout) rootView, cardView,
          firstButton, progressBar, scrollView, secondText, thirdText, binding_includedCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
