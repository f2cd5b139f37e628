/*
 * Binds the screen layout R.layout.n0, a ConstraintLayout holding a toolbar, a search view, a
 * recycler list, a progress bar, a divider and a set of labelled text views. Callers either pass
 * an inflater to inflate, which builds the view tree and then calls bind, or pass an existing root
 * straight to bind. bind resolves all twenty-one children by id, one after another, and stops at
 * the first that is absent. Every exposed child is non-null once a binding exists. getRoot and
 * container return the same ConstraintLayout.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import fr.lantabex.pulsar.cards.R;
import fr.lantabex.pulsar.ui.widget.Divider;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

public final class CardOutstadingAmountsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dueText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Divider divider;

  @NonNull
  public final ToasterLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView noteText;

  /**
   * Holds the root view itself rather than a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView subtitleText;

  private CardOutstadingAmountsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView captionText, @NonNull TextView labelText,
      @NonNull SearchView searchView, @NonNull View separator, @NonNull TextView valueText,
      @NonNull TextView amountText, @NonNull TextView balanceText, @NonNull TextView dateText,
      @NonNull TextView dueText, @NonNull TextView statusText, @NonNull TextView titleText,
      @NonNull Divider divider, @NonNull ToasterLoadingProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView footerText, @NonNull TextView helpText,
      @NonNull TextView noteText, @NonNull ConstraintLayout container,
      @NonNull ImageView iconImage, @NonNull MaterialToolbar toolbar,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.captionText = captionText;
    this.labelText = labelText;
    this.searchView = searchView;
    this.separator = separator;
    this.valueText = valueText;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.dateText = dateText;
    this.dueText = dueText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.divider = divider;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
    this.helpText = helpText;
    this.noteText = noteText;
    this.container = container;
    this.iconImage = iconImage;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOutstadingAmountsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOutstadingAmountsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built for that parent;
    // attaching is always false here and is done by hand below if requested.
    View root = inflater.inflate(R.layout.n0, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOutstadingAmountsActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The children are resolved in the order c, d, e, f, g, n, E, F, e0, y2, z2, f3, Y3, Z3, j4,
    // a5, then v5, w5, q6, V7 and Z7 after the root cast. If both e0 and q6 are absent, only e0 is
    // reported, because the block exits at the first miss.
    missingId: {
      id = R.id.c;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.d;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.e;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.f;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.g;
      TextView dueText = ViewBindings.findChildViewById(rootView, id);
      if (dueText == null) {
        break missingId;
      }

      id = R.id.n;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.E;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.F;
      // The Barrier is a constraint helper rather than a drawn view, but it must still be present
      // under this id or bind fails.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.e0;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.y2;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.z2;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.f3;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Y3;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Z3;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.j4;
      // Typed only as View, so any view class under j4 satisfies this lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.a5;
      ToasterLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast sits between the a5 and v5 lookups. A root of the wrong type therefore surfaces
      // as ClassCastException only after the first sixteen children were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.v5;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.w5;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.q6;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.V7;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.Z7;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CardOutstadingAmountsActivityBinding((ConstraintLayout) rootView, barrier,
          captionText, labelText, searchView, separator, valueText, amountText, balanceText,
          dateText, dueText, statusText, titleText, divider, progressBar, recyclerView, footerText,
          helpText, noteText, container, iconImage, toolbar, subtitleText);
    }
    // Resolving the name needs the root's Resources, so the message shows the resource entry for
    // the id rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
