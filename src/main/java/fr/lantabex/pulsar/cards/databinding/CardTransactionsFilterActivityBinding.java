/*
 * Wraps the card transactions filter screen and holds non-null references to its ConstraintLayout
 * root and its twenty-two child views that have IDs. Both inflate overloads lead to bind, which
 * looks up each child by resource ID in a fixed order and builds the binding only once every
 * lookup has succeeded. The private constructor just stores what bind found, so each public field
 * is assigned once and is non-null from then on. If any view is missing, bind throws instead of
 * returning a partial binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.lantabex.pulsar.cards.R;
import fr.lantabex.pulsar.cards.ui.widget.edittext.AmountEditText;

/**
 * Implements ViewBinding, so callers that only need the root view can use getRoot without knowing
 * the concrete class.
 */
public final class CardTransactionsFilterActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountIntervalTextView;

  @NonNull
  public final TextView amountSortTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextInputEditText keywordsEditText;

  @NonNull
  public final TextInputLayout keywordsInputLayout;

  /**
   * Guidelines are ConstraintLayout helpers that draw nothing, but they are still required here:
   * if either is absent, bind fails as it would for any other view.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Typed as AmountEditText, so the view under this ID must be that class or a subclass, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AmountEditText transactionAmountMaxEditText;

  @NonNull
  public final TextInputLayout transactionAmountMaxInputLayout;

  @NonNull
  public final AmountEditText transactionAmountMinEditText;

  @NonNull
  public final TextInputLayout transactionAmountMinInputLayout;

  @NonNull
  public final RadioGroup transactionAmountRadioGroup;

  @NonNull
  public final TextView transactionDateIntervalTextView;

  @NonNull
  public final MaterialButton transactionFiltersResetButton;

  @NonNull
  public final ScrollView transactionFiltersScrollView;

  @NonNull
  public final TextInputEditText transactionPeriodEditText;

  @NonNull
  public final TextInputLayout transactionPeriodInputLayout;

  @NonNull
  public final TextView transactionPeriodTextView;

  @NonNull
  public final MaterialToolbar transactionToolbar;

  private CardTransactionsFilterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountIntervalTextView, @NonNull TextView amountSortTextView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton applyButton,
      @NonNull LinearLayout bottomLayout, @NonNull MaterialCardView cardView,
      @NonNull TextInputEditText keywordsEditText, @NonNull TextInputLayout keywordsInputLayout,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull AmountEditText transactionAmountMaxEditText,
      @NonNull TextInputLayout transactionAmountMaxInputLayout,
      @NonNull AmountEditText transactionAmountMinEditText,
      @NonNull TextInputLayout transactionAmountMinInputLayout,
      @NonNull RadioGroup transactionAmountRadioGroup,
      @NonNull TextView transactionDateIntervalTextView,
      @NonNull MaterialButton transactionFiltersResetButton,
      @NonNull ScrollView transactionFiltersScrollView,
      @NonNull TextInputEditText transactionPeriodEditText,
      @NonNull TextInputLayout transactionPeriodInputLayout,
      @NonNull TextView transactionPeriodTextView, @NonNull MaterialToolbar transactionToolbar) {
    this.rootView = rootView;
    this.amountIntervalTextView = amountIntervalTextView;
    this.amountSortTextView = amountSortTextView;
    this.appBarLayout = appBarLayout;
    this.applyButton = applyButton;
    this.bottomLayout = bottomLayout;
    this.cardView = cardView;
    this.keywordsEditText = keywordsEditText;
    this.keywordsInputLayout = keywordsInputLayout;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.transactionAmountMaxEditText = transactionAmountMaxEditText;
    this.transactionAmountMaxInputLayout = transactionAmountMaxInputLayout;
    this.transactionAmountMinEditText = transactionAmountMinEditText;
    this.transactionAmountMinInputLayout = transactionAmountMinInputLayout;
    this.transactionAmountRadioGroup = transactionAmountRadioGroup;
    this.transactionDateIntervalTextView = transactionDateIntervalTextView;
    this.transactionFiltersResetButton = transactionFiltersResetButton;
    this.transactionFiltersScrollView = transactionFiltersScrollView;
    this.transactionPeriodEditText = transactionPeriodEditText;
    this.transactionPeriodInputLayout = transactionPeriodInputLayout;
    this.transactionPeriodTextView = transactionPeriodTextView;
    this.transactionToolbar = transactionToolbar;
  }

  /**
   * Returns the ConstraintLayout given to bind; after inflate this is the newly inflated view,
   * never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent LayoutParams to build
   * from, and the result is not attached to anything.
   */
  @NonNull
  public static CardTransactionsFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form with a real parent when the root's layout parameters must match the parent's
   * type, or when the view must be added to it.
   */
  @NonNull
  public static CardTransactionsFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root rather than the
    // parent; a non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.H0, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the inflated root, so the binding's root is the layout itself even
    // after it has been added to parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a ConstraintLayout with every
   * required ID among its descendants.
   */
  @NonNull
  public static CardTransactionsFilterActivityBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its ID kept for the error message.
    int id;
    // Checks run in field order, from R.id.r to R.id.V7; when several views are missing, only the
    // first one in this order is reported.
    missingId: {
      id = R.id.r;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // this ID; the typed local adds a cast, so a view of the wrong class throws
      // ClassCastException here rather than giving null.
      TextView amountIntervalTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountIntervalTextView == null) {
        break missingId;
      }

      id = R.id.s;
      TextView amountSortTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountSortTextView == null) {
        break missingId;
      }

      id = R.id.t;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.D;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.t2;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.m3;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Q3;
      TextInputEditText keywordsEditText = ViewBindings.findChildViewById(rootView, id);
      if (keywordsEditText == null) {
        break missingId;
      }

      id = R.id.R3;
      TextInputLayout keywordsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordsInputLayout == null) {
        break missingId;
      }

      id = R.id.e4;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.g4;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.h5;
      AmountEditText transactionAmountMaxEditText = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmountMaxEditText == null) {
        break missingId;
      }

      id = R.id.i5;
      TextInputLayout transactionAmountMaxInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmountMaxInputLayout == null) {
        break missingId;
      }

      id = R.id.o5;
      AmountEditText transactionAmountMinEditText = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmountMinEditText == null) {
        break missingId;
      }

      id = R.id.p5;
      TextInputLayout transactionAmountMinInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmountMinInputLayout == null) {
        break missingId;
      }

      id = R.id.L5;
      RadioGroup transactionAmountRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmountRadioGroup == null) {
        break missingId;
      }

      id = R.id.M5;
      TextView transactionDateIntervalTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateIntervalTextView == null) {
        break missingId;
      }

      id = R.id.j6;
      MaterialButton transactionFiltersResetButton = ViewBindings.findChildViewById(rootView, id);
      if (transactionFiltersResetButton == null) {
        break missingId;
      }

      id = R.id.m6;
      ScrollView transactionFiltersScrollView = ViewBindings.findChildViewById(rootView, id);
      if (transactionFiltersScrollView == null) {
        break missingId;
      }

      id = R.id.h7;
      TextInputEditText transactionPeriodEditText = ViewBindings.findChildViewById(rootView, id);
      if (transactionPeriodEditText == null) {
        break missingId;
      }

      id = R.id.i7;
      TextInputLayout transactionPeriodInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionPeriodInputLayout == null) {
        break missingId;
      }

      id = R.id.L7;
      TextView transactionPeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionPeriodTextView == null) {
        break missingId;
      }

      id = R.id.V7;
      MaterialToolbar transactionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (transactionToolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have succeeded; the cast also requires the layout
      // root itself to be a ConstraintLayout.
      return new CardTransactionsFilterActivityBinding((ConstraintLayout) rootView,
          amountIntervalTextView, amountSortTextView, appBarLayout, applyButton, bottomLayout,
          cardView, keywordsEditText, keywordsInputLayout, leftGuideline, rightGuideline,
          transactionAmountMaxEditText, transactionAmountMaxInputLayout, transactionAmountMinEditText,
          transactionAmountMinInputLayout, transactionAmountRadioGroup, transactionDateIntervalTextView,
          transactionFiltersResetButton, transactionFiltersScrollView, transactionPeriodEditText,
          transactionPeriodInputLayout, transactionPeriodTextView, transactionToolbar);
    }
    // Turns the failing numeric ID into its resource name, in package:type/entry form, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails as soon as it is bound, not later when a
    // field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
