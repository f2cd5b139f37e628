/*
 * View binding whose root is an AccountButton; getRoot returns the private rootView field typed as
 * that widget, with no child views.
 */
package fr.lantabex.pulsar.transfer.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.lantabex.pulsar.transfer.ui.widget.AccountButton;

public final class AccountButtonItemBinding implements ViewBinding {
  @NonNull
  private AccountButton rootView;

  @Override
  @NonNull
  public AccountButton getRoot() {
    return rootView;
  }
}
