/*
 * Wraps a layout whose root is the label TextView itself, so bind only casts the view and looks
 * nothing up. inflate builds that layout and then binds it.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.ui.R;

/** A {@link ViewBinding} of the layout list_item_label. */
public final class ListItemLabelBinding implements ViewBinding {
  @NonNull private final TextView root;

  private ListItemLabelBinding(@NonNull TextView root) {
    this.root = root;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ListItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false builds LayoutParams from it while attaching is done by hand. A
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.list_item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLabelBinding bind(@NonNull View view) {
    return new ListItemLabelBinding((TextView) view);
  }
}
