/*
 * Wraps a layout made of a single ComposeView and exposes it both as the root and as composeView;
 * bind only checks for null and casts, with no child lookups.
 */
package fr.lantabex.pulsar.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class StepperItemAdapterBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private StepperItemAdapterBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperItemAdapterBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast below are the only validation. A null root
    // gives a NullPointerException with message "rootView", and a root that is not a ComposeView
    // gives a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView composeView = (ComposeView) rootView;

    return new StepperItemAdapterBinding((ComposeView) rootView, composeView);
  }
}
