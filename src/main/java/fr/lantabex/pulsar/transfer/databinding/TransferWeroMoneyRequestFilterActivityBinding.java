/*
 * Binds a filter screen's layout. `inflate` builds the view tree, optionally adds it to a parent,
 * and hands its root to `bind`. `bind` resolves nineteen required child views by id in a fixed
 * order and keeps them in public final fields. Among them are five chips, a `ChipGroup`, two
 * `TextInputLayout`s, two `TextInputEditText`s, two buttons, a `ScrollView` and a custom
 * `Divider`. Any lookup that returns null aborts with a `NullPointerException` naming that id, so
 * no holder exists with missing views. `getRoot` returns the `ConstraintLayout` that `bind` cast
 * `rootView` to.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.lantabex.pulsar.transfer.R;
import fr.lantabex.pulsar.ui.widget.Divider;

public final class TransferWeroMoneyRequestFilterActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through `getRoot`, typed as `ConstraintLayout` rather than plain
   * `View`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Chip chipOne;

  @NonNull
  public final Chip chipTwo;

  @NonNull
  public final Divider divider;

  @NonNull
  public final MaterialCardView card;

  /**
   * `searchInput` and `searchInputLayout` come from separate lookups, so `bind` does not check
   * that the edit text is nested inside the layout; the same holds for the amount pair further
   * down.
   */
  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final Chip chipThree;

  @NonNull
  public final Chip chipFour;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Chip chipFive;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final TextInputLayout amountInputLayout;

  /**
   * The chip fields are found by their own ids rather than through `chipGroup`, so `bind` does not
   * check which chips belong to this group.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private and only called from `bind` once all nineteen lookups have succeeded, so every public
   * field is non-null for as long as the holder exists, since the fields are final.
   */
  private TransferWeroMoneyRequestFilterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Chip chipOne, @NonNull Chip chipTwo,
      @NonNull Divider divider, @NonNull MaterialCardView card,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchInputLayout,
      @NonNull Chip chipThree, @NonNull Chip chipFour, @NonNull TextView titleText,
      @NonNull Chip chipFive, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText amountInput, @NonNull TextInputLayout amountInputLayout,
      @NonNull ChipGroup chipGroup, @NonNull TextView summaryText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chipOne = chipOne;
    this.chipTwo = chipTwo;
    this.divider = divider;
    this.card = card;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.chipThree = chipThree;
    this.chipFour = chipFour;
    this.titleText = titleText;
    this.chipFive = chipFive;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.scrollView = scrollView;
    this.amountInput = amountInput;
    this.amountInputLayout = amountInputLayout;
    this.chipGroup = chipGroup;
    this.summaryText = summaryText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferWeroMoneyRequestFilterActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no parent-derived layout params; the caller
    // attaches it itself, for instance with `setContentView`.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferWeroMoneyRequestFilterActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, while attach
    // stays false. With `attachToParent` true, `parent` must be non-null, since `addView` is
    // called on it without a check.
    View root = inflater.inflate(R.layout.A0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferWeroMoneyRequestFilterActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.y;
      // The generic lookup casts at this assignment: a view under this id that is not an
      // `AppBarLayout` throws `ClassCastException` here, before the null check.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.A;
      Chip chipOne = ViewBindings.findChildViewById(rootView, id);
      if (chipOne == null) {
        break missingId;
      }

      id = R.id.o0;
      Chip chipTwo = ViewBindings.findChildViewById(rootView, id);
      if (chipTwo == null) {
        break missingId;
      }

      id = R.id.a1;
      // `Divider` is a custom widget type; as with every lookup here, a view of another class
      // under this id fails the cast at assignment.
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.d1;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.l1;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.m1;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.q1;
      Chip chipThree = ViewBindings.findChildViewById(rootView, id);
      if (chipThree == null) {
        break missingId;
      }

      id = R.id.G2;
      Chip chipFour = ViewBindings.findChildViewById(rootView, id);
      if (chipFour == null) {
        break missingId;
      }

      id = R.id.R2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.I3;
      Chip chipFive = ViewBindings.findChildViewById(rootView, id);
      if (chipFive == null) {
        break missingId;
      }

      id = R.id.O3;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.U3;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.X3;
      // Lookups search the whole subtree under `rootView`, so views nested inside this
      // `ScrollView` are still found directly by their own ids.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.k4;
      TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.l4;
      TextInputLayout amountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountInputLayout == null) {
        break missingId;
      }

      id = R.id.m4;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.p4;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.L4;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All nineteen views are non-null here; the cast throws `ClassCastException` if `rootView`
      // is not a `ConstraintLayout`.
      return new TransferWeroMoneyRequestFilterActivityBinding((ConstraintLayout) rootView, appBar,
          chipOne, chipTwo, divider, card, searchInput, searchInputLayout, chipThree, chipFour,
          titleText, chipFive, firstButton, secondButton, scrollView, amountInput, amountInputLayout,
          chipGroup, summaryText, toolbar);
    }
    // `id` holds the lookup that broke out. If `appBar` and `chipOne` are found but `chipTwo` is
    // not, the message names `chipTwo`'s resource and none of the remaining sixteen lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
