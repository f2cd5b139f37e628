/*
 * Binds a ConstraintLayout root to nine required children: an AppBarLayout, a MaterialToolbar, two
 * MaterialButtons, a LinearLayout, a RadioGroup, a TextView, a MaterialCardView and a ScrollView.
 * inflate creates the tree from R.layout.X and passes its root to bind, while bind also accepts a
 * view built elsewhere. bind walks the ids in a fixed order, stops at the first one absent and
 * throws a NullPointerException with its resource name. Only when all nine are found does the
 * private constructor store them in final fields.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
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

public final class CardManageListFilterActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RadioGroup statusRadioGroup;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialToolbar toolbar;

  private CardManageListFilterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton button,
      @NonNull MaterialCardView cardView, @NonNull LinearLayout linearLayout,
      @NonNull MaterialButton secondButton, @NonNull ScrollView scrollView,
      @NonNull RadioGroup statusRadioGroup, @NonNull TextView textView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.button = button;
    this.cardView = cardView;
    this.linearLayout = linearLayout;
    this.secondButton = secondButton;
    this.scrollView = scrollView;
    this.statusRadioGroup = statusRadioGroup;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardManageListFilterActivityBinding bind(@NonNull View rootView) {
    int id;
    // The order is t, D, t2, B2, C2, m3, j6, m6, V7, and id is set just before each search. For
    // instance, if B2 is absent, the first three are found, the break leaves id at B2, and C2
    // onward are never looked up.
    missingId: {
      id = R.id.t;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.D;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.t2;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.B2;
      RadioGroup statusRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusRadioGroup == null) {
        break missingId;
      }

      id = R.id.C2;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.m3;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.j6;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.m6;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.V7;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CardManageListFilterActivityBinding((ConstraintLayout) rootView, appBarLayout,
          button, cardView, linearLayout, secondButton, scrollView, statusRadioGroup, textView,
          toolbar);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardManageListFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardManageListFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root rather than parent,
    // which is what bind must receive. parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.X, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
