/*
 * Exposes a LinearLayout as a view binding root, returning the rootView field from getRoot.
 */
package fr.lantabex.pulsar.assistance.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AssistanceTechnicalErrorBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
