/*
 * Holds a layout's root LinearLayout and returns it through the ViewBinding interface, typed as
 * LinearLayout.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class AggregationMainActivityBinding implements ViewBinding {
  private LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
