/*
 * Binds a layout consisting of one TextView, which serves both as the root and as the public title
 * field.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TransferItemTitleSeparatorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private TransferItemTitleSeparatorBinding(@NonNull TextView rootView,
                                            @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferItemTitleSeparatorBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself; a view that is not a TextView throws ClassCastException on
    // this cast.
    TextView title = (TextView) rootView;

    return new TransferItemTitleSeparatorBinding((TextView) rootView, title);
  }
}
