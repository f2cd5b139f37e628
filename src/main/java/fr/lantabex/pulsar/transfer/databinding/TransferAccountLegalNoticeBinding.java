/*
 * Binds a layout made of a single TextView, exposed both as the root and as legalNotice. bind
 * checks for null first, throwing a NullPointerException whose message is "rootView".
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TransferAccountLegalNoticeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView legalNotice;

  private TransferAccountLegalNoticeBinding(@NonNull TextView rootView,
                                            @NonNull TextView legalNotice) {
    this.rootView = rootView;
    this.legalNotice = legalNotice;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferAccountLegalNoticeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; a view of any other type fails this cast with
    // ClassCastException.
    TextView legalNotice = (TextView) rootView;

    return new TransferAccountLegalNoticeBinding((TextView) rootView, legalNotice);
  }
}
