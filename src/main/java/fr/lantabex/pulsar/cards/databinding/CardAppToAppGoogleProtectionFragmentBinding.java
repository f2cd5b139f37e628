/*
 * Binds a ConstraintLayout root to a ScrollView, a MaterialCardView, a BulletProgressBar and an
 * included sub-layout, which it wraps in an AddToGooglepayButtonBinding so the nested root is
 * reached through includedButton. bind finds each child by id and builds the nested binding as
 * soon as its view turns up, then passes everything to the private constructor. Any missing child
 * becomes a NullPointerException naming its resource.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.cards.R;
import fr.lantabex.pulsar.ui.widget.BulletProgressBar;

public final class CardAppToAppGoogleProtectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final BulletProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AddToGooglepayButtonBinding includedButton;

  private CardAppToAppGoogleProtectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull BulletProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull AddToGooglepayButtonBinding includedButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.includedButton = includedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAppToAppGoogleProtectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m;
      View includedButton = ViewBindings.findChildViewById(rootView, id);
      if (includedButton == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked. A ClassCastException from it,
      // raised when the included view is not a ConstraintLayout, therefore surfaces ahead of any
      // missing-view error for v, m3 or a6.
      AddToGooglepayButtonBinding binding_includedButton = AddToGooglepayButtonBinding.bind(includedButton);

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

      id = R.id.a6;
      BulletProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new CardAppToAppGoogleProtectionFragmentBinding((ConstraintLayout) rootView, cardView,
          progressBar, scrollView, binding_includedButton);
    }
    // id still holds the first id not found; for example, it is R.id.v when only the included view
    // was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
