/*
 * Binds the detail screen layout R.layout.o0, whose ConstraintLayout root holds a toolbar, an
 * amount in a DiscreetTextView, date and status texts, a separator and a recycler list. inflate
 * builds the tree from an inflater and hands the root to bind. bind resolves the six children in a
 * fixed order, and the first absent one aborts with a NullPointerException that names its id. The
 * root is cast to ConstraintLayout only when the binding is constructed, after every lookup has
 * succeeded.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import fr.lantabex.pulsar.cards.R;
import fr.lantabex.pulsar.sdk.ui.widget.DiscreetTextView;

public final class CardOutstadingAmountsDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiscreetTextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialToolbar toolbar;

  private CardOutstadingAmountsDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscreetTextView amountText, @NonNull View separator, @NonNull TextView dateText,
      @NonNull TextView statusText, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.separator = separator;
    this.dateText = dateText;
    this.statusText = statusText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOutstadingAmountsDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, as a convenience over the three-argument
    // form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOutstadingAmountsDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to that parent while
    // leaving attachment to the check below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.o0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOutstadingAmountsDetailsActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The lookup result is assigned to a DiscreetTextView. A view with id n that is of another
      // class fails with ClassCastException instead of reaching the missing-view path.
      id = R.id.n;
      DiscreetTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.h4;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.i4;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.S4;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.e6;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.V7 is also the toolbar id in the outstanding amounts screen binding. Each lookup
      // searches only under this root, so the two layouts do not conflict.
      id = R.id.V7;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only when every child was found.
      return new CardOutstadingAmountsDetailsActivityBinding((ConstraintLayout) rootView,
          amountText, separator, dateText, statusText, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
