/*
 * Binds a ConstraintLayout root to an AppBarLayout, a MaterialToolbar, a MaterialCardView, two
 * MaterialButtons and two TextViews, and can inflate that layout from R.layout.w. Callers either
 * pass an existing view to bind or call inflate, which creates the tree and then runs the same
 * bind. bind checks each child in a fixed order and throws a NullPointerException naming the first
 * missing one. Otherwise every field is set once through the private constructor.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.cards.R;

public final class CardEcbResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final MaterialToolbar toolbar;

  private CardEcbResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView cardView,
      @NonNull MaterialButton firstButton, @NonNull TextView firstText,
      @NonNull MaterialButton secondButton, @NonNull TextView secondText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardView = cardView;
    this.firstButton = firstButton;
    this.firstText = firstText;
    this.secondButton = secondButton;
    this.secondText = secondText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEcbResultBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order t, m3, l5, Y5, t6, Q7, V7, and id always holds the one
    // currently searched. So when V7 alone is absent, the error names V7 after the other six were
    // found.
    missingId: {
      id = R.id.t;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.m3;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.l5;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.Y5;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.t6;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.Q7;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.V7;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CardEcbResultBinding((ConstraintLayout) rootView, appBarLayout, cardView,
          firstButton, firstText, secondButton, secondText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardEcbResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEcbResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of parent, so bind searches the
    // right tree; parent only informs layout parameters.
    View root = inflater.inflate(R.layout.w, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
