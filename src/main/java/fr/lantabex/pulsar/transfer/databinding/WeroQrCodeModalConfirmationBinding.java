/*
 * Binds the QR code amount confirmation layout by looking up its nine child views in the
 * constructor. There is no inflate method here, so callers inflate the layout themselves and pass
 * its root to bind.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import fr.lantabex.pulsar.transfer.R;

/** Binds the amount choice after a QR code scan: the title, both amounts and their buttons. */
public final class WeroQrCodeModalConfirmationBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final MaterialToolbar weroQrCodeModalToolbar;
  @NonNull
  public final ScrollView weroQrCodeModalScrollView;
  @NonNull
  public final TextView weroQrCodeModalTitle;
  @NonNull
  public final TextView weroQrCodeModalOldAmountText;
  @NonNull
  public final TextView weroQrCodeModalNewAmountText;
  /**
   * The footer is kept as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View weroQrCodeModalFooter;
  @NonNull
  public final Button weroQrCodeModalOldAmountButton;
  @NonNull
  public final Button weroQrCodeModalNewAmountButton;
  @NonNull
  public final Button weroQrCodeModalCancelButton;

  /**
   * Each field is filled from findViewById on the given root, which searches the root and its
   * descendants.
   */
  private WeroQrCodeModalConfirmationBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.weroQrCodeModalToolbar = rootView.findViewById(R.id.wero_qr_code_modal_toolbar);
    this.weroQrCodeModalScrollView = rootView.findViewById(R.id.wero_qr_code_modal_scroll_view);
    this.weroQrCodeModalTitle = rootView.findViewById(R.id.wero_qr_code_modal_title);
    this.weroQrCodeModalOldAmountText = rootView.findViewById(R.id.wero_qr_code_modal_old_amount_text);
    this.weroQrCodeModalNewAmountText = rootView.findViewById(R.id.wero_qr_code_modal_new_amount_text);
    this.weroQrCodeModalFooter = rootView.findViewById(R.id.wero_qr_code_modal_footer);
    this.weroQrCodeModalOldAmountButton = rootView.findViewById(R.id.wero_qr_code_modal_old_amount_button);
    this.weroQrCodeModalNewAmountButton = rootView.findViewById(R.id.wero_qr_code_modal_new_amount_button);
    this.weroQrCodeModalCancelButton = rootView.findViewById(R.id.wero_qr_code_modal_cancel_button);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeroQrCodeModalConfirmationBinding bind(@NonNull View rootView) {
    // bind adds nothing to the constructor; it is the public way in, since the constructor is
    // private.
    return new WeroQrCodeModalConfirmationBinding(rootView);
  }
}
