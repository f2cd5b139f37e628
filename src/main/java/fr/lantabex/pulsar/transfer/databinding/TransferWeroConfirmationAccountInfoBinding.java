/*
 * Binds a layout whose LinearLayout root is its only exposed view; bind rejects null with a
 * NullPointerException and otherwise wraps the cast root.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TransferWeroConfirmationAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TransferWeroConfirmationAccountInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferWeroConfirmationAccountInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so any non-null LinearLayout succeeds; other view types throw
    // ClassCastException.
    return new TransferWeroConfirmationAccountInfoBinding((LinearLayout) rootView);
  }
}
