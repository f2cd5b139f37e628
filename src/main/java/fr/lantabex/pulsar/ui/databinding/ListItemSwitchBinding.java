/*
 * Binds list_item_switch, whose root view is the SafeSwitch itself. root and switchView therefore
 * point to the same object, and bind does no lookup.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.lantabex.pulsar.ui.R;
import fr.lantabex.pulsar.ui.widget.SafeSwitch;

/** A {@link ViewBinding} for the switch list item: the switch is the root. */
public final class ListItemSwitchBinding implements ViewBinding {
  @NonNull private final SafeSwitch root;
  @NonNull public final SafeSwitch switchView;

  private ListItemSwitchBinding(@NonNull SafeSwitch root, @NonNull SafeSwitch switchView) {
    this.root = root;
    this.switchView = switchView;
  }

  @NonNull
  @Override
  public SafeSwitch getRoot() {
    return root;
  }

  @NonNull
  public static ListItemSwitchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists. The parent gives LayoutParams, and addView attaches
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSwitchBinding bind(@NonNull View view) {
    // Throws ClassCastException if the inflated root is not a SafeSwitch.
    SafeSwitch switchView = (SafeSwitch) view;
    return new ListItemSwitchBinding(switchView, switchView);
  }
}
