/*
 * Holds the transaction_detail_row_action layout's root, label text and icon. Both inflate
 * overloads end in bind. bind finds the label and then the icon by id and throws a
 * NullPointerException naming the first one absent, so a built binding never has a null field.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.accounts.R;

/** A {@link ViewBinding} of the layout transaction_detail_row_action. */
public final class TransactionDetailRowActionBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final TextView label;
  @NonNull public final ImageView icon;

  private TransactionDetailRowActionBinding(@NonNull LinearLayout root, @NonNull TextView label, @NonNull ImageView icon) {
    this.root = root;
    this.label = label;
    this.icon = icon;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionDetailRowActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailRowActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and added to the parent by hand only when the
    // caller asks.
    View root = inflater.inflate(R.layout.transaction_detail_row_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailRowActionBinding bind(@NonNull View view) {
    TextView label = view.findViewById(R.id.label);
    if (label == null) throw new NullPointerException("Missing view R.id.label");
    ImageView icon = view.findViewById(R.id.icon);
    if (icon == null) throw new NullPointerException("Missing view R.id.icon");
    // The cast to LinearLayout fails with ClassCastException if the layout's root is of another
    // type.
    return new TransactionDetailRowActionBinding((LinearLayout) view, label, icon);
  }
}
