/*
 * Binds a layout that is a single TextView, exposing that one view both as the root and as
 * message.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class AggregationBankFieldWarningMessageBinding implements ViewBinding {
  private final TextView root;

  public final TextView message;

  private AggregationBankFieldWarningMessageBinding(TextView root, TextView message) {
    this.root = root;
    this.message = message;
  }

  @Override
  public TextView getRoot() {
    return root;
  }

  public static AggregationBankFieldWarningMessageBinding bind(View rootView) {
    // A null root is rejected with a NullPointerException naming the parameter. A root that is not
    // a TextView then fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView message = (TextView) rootView;
    return new AggregationBankFieldWarningMessageBinding((TextView) rootView, message);
  }
}
