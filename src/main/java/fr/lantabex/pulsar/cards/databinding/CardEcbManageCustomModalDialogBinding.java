/*
 * Binds a ConstraintLayout root to a MaterialButton, an InfoBox, two MaterialCardViews and a
 * TextView, and can also create that layout itself. inflate builds the view tree from R.layout.u,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each child by id and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * missing id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.cards.R;
import fr.lantabex.pulsar.ui.widget.InfoBox;

public final class CardEcbManageCustomModalDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final InfoBox infoBox;

  @NonNull
  public final MaterialCardView secondCardView;

  @NonNull
  public final MaterialCardView thirdCardView;

  @NonNull
  public final TextView textView;

  private CardEcbManageCustomModalDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull InfoBox infoBox,
      @NonNull MaterialCardView secondCardView, @NonNull MaterialCardView thirdCardView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.infoBox = infoBox;
    this.secondCardView = secondCardView;
    this.thirdCardView = thirdCardView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEcbManageCustomModalDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order e3, C4, l7, M7, d8, and id is reassigned before each, so a break
    // leaves it at the first absent view. For example, an absent l7 with e3 and C4 found is the id
    // reported below.
    missingId: {
      id = R.id.e3;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.C4;
      InfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.l7;
      MaterialCardView secondCardView = ViewBindings.findChildViewById(rootView, id);
      if (secondCardView == null) {
        break missingId;
      }

      id = R.id.M7;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.d8;
      MaterialCardView thirdCardView = ViewBindings.findChildViewById(rootView, id);
      if (thirdCardView == null) {
        break missingId;
      }

      return new CardEcbManageCustomModalDialogBinding((ConstraintLayout) rootView, button, infoBox,
          secondCardView, thirdCardView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardEcbManageCustomModalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEcbManageCustomModalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root itself, which is
    // what bind needs. parent still supplies layout parameters, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.u, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
