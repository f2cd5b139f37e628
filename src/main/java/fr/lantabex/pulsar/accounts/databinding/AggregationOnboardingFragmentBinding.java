/*
 * Holds a layout's root ScrollView and returns it through the ViewBinding interface, typed as
 * ScrollView.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class AggregationOnboardingFragmentBinding implements ViewBinding {
  private ScrollView root;

  @Override
  public ScrollView getRoot() {
    return root;
  }
}
