/*
 * Holds the transaction_detail_row_amount layout's root and its label and amount texts. inflate
 * creates the view, optionally adds it to a parent and hands it to bind. bind looks up the label,
 * then the amount, and throws on the first one absent before building the binding.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.accounts.R;

/** A {@link ViewBinding} of the layout transaction_detail_row_amount. */
public final class TransactionDetailRowAmountBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final TextView label;
  @NonNull public final TextView amount;

  private TransactionDetailRowAmountBinding(@NonNull LinearLayout root, @NonNull TextView label, @NonNull TextView amount) {
    this.root = root;
    this.label = label;
    this.amount = amount;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionDetailRowAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailRowAmountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_detail_row_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailRowAmountBinding bind(@NonNull View view) {
    // The label is looked for first, so with both views absent the message names R.id.label.
    TextView label = view.findViewById(R.id.label);
    if (label == null) throw new NullPointerException("Missing view R.id.label");
    TextView amount = view.findViewById(R.id.amount);
    if (amount == null) throw new NullPointerException("Missing view R.id.amount");
    // Only a complete pair of lookups reaches the constructor.
    return new TransactionDetailRowAmountBinding((LinearLayout) view, label, amount);
  }
}
