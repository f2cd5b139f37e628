/*
 * Wraps a ConstraintLayout that needs no child lookups and exposes it only through getRoot; bind
 * checks for null and then casts.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AddToGooglepayButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AddToGooglepayButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToGooglepayButtonBinding bind(@NonNull View rootView) {
    // The explicit check gives an exception that names rootView. The cast below throws
    // ClassCastException for any view that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddToGooglepayButtonBinding((ConstraintLayout) rootView);
  }
}
