/*
 * Holds a layout's root MaterialButton and returns it through the ViewBinding interface, typed as
 * MaterialButton.
 */
package fr.lantabex.pulsar.accounts.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class AccountListItemAggregationEntryPointBinding implements ViewBinding {
  private MaterialButton root;

  @Override
  public MaterialButton getRoot() {
    return root;
  }
}
