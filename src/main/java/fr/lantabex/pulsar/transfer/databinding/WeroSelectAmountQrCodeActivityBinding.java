/*
 * Wraps the QR code amount layout's root together with its amount field and validate button.
 * inflate creates the layout without a parent and passes the root to bind, which looks up both
 * views by id.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.transfer.R;

/** Binds the amount choice for the QR code: the amount field and its validate button. */
public final class WeroSelectAmountQrCodeActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText amountField;

  @NonNull
  public final Button validateButton;

  private WeroSelectAmountQrCodeActivityBinding(@NonNull View rootView, @NonNull EditText amountField,
      @NonNull Button validateButton) {
    this.rootView = rootView;
    this.amountField = amountField;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeroSelectAmountQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached here, and its layout params wait for whoever adds
    // it to a parent.
    return bind(inflater.inflate(R.layout.wero_select_amount_qr_code_activity, null, false));
  }

  @NonNull
  public static WeroSelectAmountQrCodeActivityBinding bind(@NonNull View rootView) {
    // Arguments match the constructor's order: the amount field first, then the validate button.
    return new WeroSelectAmountQrCodeActivityBinding(rootView,
        rootView.findViewById(R.id.wero_amount_field), rootView.findViewById(R.id.wero_amount_validate_button));
  }
}
