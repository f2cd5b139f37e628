/*
 * Wraps an inflated screen layout in a typed holder. `inflate` builds the view tree and hands its
 * root to `bind`. `bind` looks up eight required child views by id under that root and stores them
 * in public final fields. It fails fast with a `NullPointerException` naming the first id it
 * cannot find, so no holder is ever built with only some of its views. The root must be a
 * `ConstraintLayout`, because `bind` casts it before calling the constructor, and `getRoot`
 * returns that same instance.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.transfer.R;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

public final class TransferWeroMoneyRequestDetailsActivityBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through `getRoot`, which narrows the `ViewBinding` return
   * type to `ConstraintLayout`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance comes from `bind` after all eight lookups have returned non-null
   * views.
   */
  private TransferWeroMoneyRequestDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialCardView card,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull MaterialButton firstButton,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.card = card;
    this.progressBar = progressBar;
    this.firstButton = firstButton;
    this.recyclerView = recyclerView;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferWeroMoneyRequestDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflater gives the returned root no
    // parent-derived layout params, and the caller adds it to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferWeroMoneyRequestDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attach set to false lets the inflater build layout params suited to
    // `parent` while leaving the view detached. When `attachToParent` is true, `parent` must be
    // non-null because `addView` is called on it directly.
    View root = inflater.inflate(R.layout.z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferWeroMoneyRequestDetailsActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.z;
      // `findChildViewById` is generic, so the result is cast to `AppBarLayout` at this
      // assignment. A view of another type under this id throws `ClassCastException` instead of
      // reaching the null check.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.d1;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.o2;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.Y2;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.A3;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.a4;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.w4;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.L4;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws `ClassCastException` if
      // `rootView` is not a `ConstraintLayout`.
      return new TransferWeroMoneyRequestDetailsActivityBinding((ConstraintLayout) rootView, appBar,
          card, progressBar, firstButton, recyclerView, secondButton, thirdButton, toolbar);
    }
    // `id` still holds the lookup that failed. For example, if the first two succeed and the third
    // fails, the message carries the third id's resource name in package:type/entry form, and the
    // later five lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
