/*
 * View binding whose root is a TextView; getRoot returns the private rootView field, with no child
 * views bound.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TransferPtopContactPhoneNumberChoiceBottomSheetDetailBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
