/*
 * Exposes a MotionLayout as the root of a view binding, and getRoot returns whatever the rootView
 * field holds.
 */
package fr.lantabex.pulsar.appcommon.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

public final class CardsActivityBinding implements ViewBinding {
  @NonNull
  private MotionLayout rootView;

  @NonNull
  @Override
  public MotionLayout getRoot() {
    return rootView;
  }
}
