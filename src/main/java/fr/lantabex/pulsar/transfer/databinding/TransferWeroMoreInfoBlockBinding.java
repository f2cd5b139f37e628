/*
 * Wraps a `LinearLayout` root with no child lookups, so `bind` only null-checks the view, casts it
 * and stores it for `getRoot`.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TransferWeroMoreInfoBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TransferWeroMoreInfoBlockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferWeroMoreInfoBlockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws `ClassCastException` if the root is not a `LinearLayout`.
    return new TransferWeroMoreInfoBlockBinding((LinearLayout) rootView);
  }
}
