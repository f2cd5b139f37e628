/*
 * Holds the transaction_detail_operation_activity layout's root, its name, amount and date texts
 * and its RecyclerView. The one-argument inflate builds the layout with no parent, and the
 * three-argument one may add it to a parent. Both end in bind, which looks up each view by id,
 * throws at the first one absent and only then builds the binding. The exception message names the
 * id as written in the code, with no resource lookup.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.accounts.R;

/** A {@link ViewBinding} of the layout transaction_detail_operation_activity. */
public final class TransactionDetailOperationActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final TextView tvOperationDetailName;
  @NonNull public final TextView tvOperationDetailAmount;
  @NonNull public final TextView tvOperationDetailDate;
  @NonNull public final RecyclerView rvOperationDetailTransaction;

  /**
   * Private, so instances come only from bind and every field is set from a view that was found.
   */
  private TransactionDetailOperationActivityBinding(@NonNull LinearLayout root, @NonNull TextView tvOperationDetailName, @NonNull TextView tvOperationDetailAmount, @NonNull TextView tvOperationDetailDate, @NonNull RecyclerView rvOperationDetailTransaction) {
    this.root = root;
    this.tvOperationDetailName = tvOperationDetailName;
    this.tvOperationDetailAmount = tvOperationDetailAmount;
    this.tvOperationDetailDate = tvOperationDetailDate;
    this.rvOperationDetailTransaction = rvOperationDetailTransaction;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionDetailOperationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailOperationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_detail_operation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailOperationActivityBinding bind(@NonNull View view) {
    // findViewById checks the view itself and then its descendants, returning the first view
    // carrying the id.
    TextView tvOperationDetailName = view.findViewById(R.id.tvOperationDetailName);
    if (tvOperationDetailName == null) throw new NullPointerException("Missing view R.id.tvOperationDetailName");
    TextView tvOperationDetailAmount = view.findViewById(R.id.tvOperationDetailAmount);
    if (tvOperationDetailAmount == null) throw new NullPointerException("Missing view R.id.tvOperationDetailAmount");
    TextView tvOperationDetailDate = view.findViewById(R.id.tvOperationDetailDate);
    if (tvOperationDetailDate == null) throw new NullPointerException("Missing view R.id.tvOperationDetailDate");
    RecyclerView rvOperationDetailTransaction = view.findViewById(R.id.rvOperationDetailTransaction);
    if (rvOperationDetailTransaction == null) throw new NullPointerException("Missing view R.id.rvOperationDetailTransaction");
    // Reached only when all four views were found; the cast needs the layout's root to be a
    // LinearLayout.
    return new TransactionDetailOperationActivityBinding((LinearLayout) view, tvOperationDetailName, tvOperationDetailAmount, tvOperationDetailDate, rvOperationDetailTransaction);
  }
}
