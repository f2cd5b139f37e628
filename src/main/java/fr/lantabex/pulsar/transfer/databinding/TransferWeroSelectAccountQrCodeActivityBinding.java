/*
 * Wraps the account selection layout's root together with its recycler and loader. inflate builds
 * the layout without a parent and hands the root to bind, which looks up both views by id.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.transfer.R;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/** Binds the enrolled account choice before the QR code: the accounts list and its loader. */
public final class TransferWeroSelectAccountQrCodeActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView enrolledAccountsRecycler;

  @NonNull
  public final ContentLoadingProgressBar loader;

  /**
   * The constructor is private, so instances come only from bind or inflate.
   */
  private TransferWeroSelectAccountQrCodeActivityBinding(@NonNull View rootView,
      @NonNull RecyclerView enrolledAccountsRecycler, @NonNull ContentLoadingProgressBar loader) {
    this.rootView = rootView;
    this.enrolledAccountsRecycler = enrolledAccountsRecycler;
    this.loader = loader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferWeroSelectAccountQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout params stay unset until the caller places
    // the root in a parent.
    return bind(inflater.inflate(R.layout.transfer_wero_select_account_qr_code_activity, null, false));
  }

  @NonNull
  public static TransferWeroSelectAccountQrCodeActivityBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor's order: the recycler's id first, then the loader's.
    return new TransferWeroSelectAccountQrCodeActivityBinding(rootView,
        rootView.findViewById(R.id.wero_enrolled_accounts_recycler), rootView.findViewById(R.id.wero_enrolled_accounts_loader));
  }
}
