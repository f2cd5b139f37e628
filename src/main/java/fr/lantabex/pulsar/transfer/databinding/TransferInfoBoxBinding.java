/*
 * View binding exposing just a plain View root, which getRoot returns from rootView.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TransferInfoBoxBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
