/*
 * Adapts a RadioButton to the ViewBinding contract, returning the held rootView as the layout's
 * root.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

  public final class RadioButtonBinding implements ViewBinding {
  private RadioButton rootView;

  @Override
  public RadioButton getRoot() {
    return rootView;
  }
}
