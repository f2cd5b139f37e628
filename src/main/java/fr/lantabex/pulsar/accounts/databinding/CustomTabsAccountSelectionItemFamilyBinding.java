/*
 * Holds a layout's root TextView and returns it through the ViewBinding interface, typed as
 * TextView.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CustomTabsAccountSelectionItemFamilyBinding implements ViewBinding {
  private TextView root;

  @Override
  public TextView getRoot() {
    return root;
  }
}
