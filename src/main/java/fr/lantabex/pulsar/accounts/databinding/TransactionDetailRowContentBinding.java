/*
 * Holds the transaction_detail_row_content layout's root, its key text, a DiscreetTextView value
 * and an info icon. bind looks them up in that order and throws on the first one not found. The
 * inflate overloads build the layout and go through bind.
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
import fr.lantabex.pulsar.sdk.ui.widget.DiscreetTextView;

/** A {@link ViewBinding} of the layout transaction_detail_row_content. */
public final class TransactionDetailRowContentBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final TextView key;
  /**
   * If a view of another type carries this id, the assignment in bind throws ClassCastException
   * instead of the null check firing.
   */
  @NonNull public final DiscreetTextView value;
  @NonNull public final ImageView info;

  private TransactionDetailRowContentBinding(@NonNull LinearLayout root, @NonNull TextView key, @NonNull DiscreetTextView value, @NonNull ImageView info) {
    this.root = root;
    this.key = key;
    this.value = value;
    this.info = info;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionDetailRowContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither sized by one nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailRowContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_detail_row_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailRowContentBinding bind(@NonNull View view) {
    TextView key = view.findViewById(R.id.key);
    if (key == null) throw new NullPointerException("Missing view R.id.key");
    DiscreetTextView value = view.findViewById(R.id.value);
    if (value == null) throw new NullPointerException("Missing view R.id.value");
    ImageView info = view.findViewById(R.id.info);
    if (info == null) throw new NullPointerException("Missing view R.id.info");
    // All three views were found; the root must be a LinearLayout for the cast.
    return new TransactionDetailRowContentBinding((LinearLayout) view, key, value, info);
  }
}
