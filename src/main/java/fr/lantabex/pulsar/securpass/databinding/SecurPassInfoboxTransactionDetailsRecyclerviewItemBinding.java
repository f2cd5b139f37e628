/*
 * A view binding whose root view is itself the info box.
 */
package fr.lantabex.pulsar.securpass.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.ui.widget.InfoBox;

/**
 * A {@link ViewBinding} for an information box of the operation details; the root is the box.
 */
public final class SecurPassInfoboxTransactionDetailsRecyclerviewItemBinding implements ViewBinding {
  @NonNull private final InfoBox rootView;
  /**
   * The same object as rootView, exposed under the box's name.
   */
  @NonNull public final InfoBox infoBox;

  private SecurPassInfoboxTransactionDetailsRecyclerviewItemBinding(@NonNull InfoBox rootView,
      @NonNull InfoBox infoBox) {
    this.rootView = rootView;
    this.infoBox = infoBox;
  }

  @NonNull
  @Override
  public InfoBox getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurPassInfoboxTransactionDetailsRecyclerviewItemBinding bind(@NonNull View rootView) {
    // Checked despite @NonNull, so a null from Java callers fails with a message naming the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the given root is not an InfoBox.
    InfoBox infoBox = (InfoBox) rootView;
    return new SecurPassInfoboxTransactionDetailsRecyclerviewItemBinding(infoBox, infoBox);
  }
}
