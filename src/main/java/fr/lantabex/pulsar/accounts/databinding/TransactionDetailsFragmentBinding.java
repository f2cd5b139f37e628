/*
 * Holds the transaction_details_fragment layout's root and its views: toolbar, loader, category
 * container, amount, label and the details container, plus the category block as a nested
 * TransactionDetailsCategoryBinding. bind checks each view by id in order and throws at the first
 * one absent. The category block is handed to TransactionDetailsCategoryBinding.bind, which checks
 * its own icon and name. inflate creates the layout under an optional parent and delegates to
 * bind.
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
import com.google.android.material.appbar.MaterialToolbar;
import fr.lantabex.pulsar.accounts.R;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/** A {@link ViewBinding} of the layout transaction_details_fragment. */
public final class TransactionDetailsFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final MaterialToolbar toolBar;
  @NonNull public final ContentLoadingProgressBar loader;
  @NonNull public final LinearLayout categoryContainer;
  /**
   * A nested binding, not a view: its fields reach the icon and name inside the view with id
   * category.
   */
  @NonNull public final TransactionDetailsCategoryBinding category;
  @NonNull public final TextView amount;
  @NonNull public final TextView label;
  @NonNull public final LinearLayout transactionDetails;

  private TransactionDetailsFragmentBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolBar, @NonNull ContentLoadingProgressBar loader, @NonNull LinearLayout categoryContainer, @NonNull TransactionDetailsCategoryBinding category, @NonNull TextView amount, @NonNull TextView label, @NonNull LinearLayout transactionDetails) {
    this.root = root;
    this.toolBar = toolBar;
    this.loader = loader;
    this.categoryContainer = categoryContainer;
    this.category = category;
    this.amount = amount;
    this.label = label;
    this.transactionDetails = transactionDetails;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only sizes the root; the root is added below when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.transaction_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailsFragmentBinding bind(@NonNull View view) {
    MaterialToolbar toolBar = view.findViewById(R.id.toolBar);
    if (toolBar == null) throw new NullPointerException("Missing view R.id.toolBar");
    ContentLoadingProgressBar loader = view.findViewById(R.id.loader);
    if (loader == null) throw new NullPointerException("Missing view R.id.loader");
    LinearLayout categoryContainer = view.findViewById(R.id.categoryContainer);
    if (categoryContainer == null) throw new NullPointerException("Missing view R.id.categoryContainer");
    // The view with id category is passed as is to the nested bind, which casts it to LinearLayout
    // and throws if its icon or name is absent.
    TransactionDetailsCategoryBinding category = TransactionDetailsCategoryBinding.bind(view.findViewById(R.id.category));
    TextView amount = view.findViewById(R.id.amount);
    if (amount == null) throw new NullPointerException("Missing view R.id.amount");
    TextView label = view.findViewById(R.id.label);
    if (label == null) throw new NullPointerException("Missing view R.id.label");
    LinearLayout transactionDetails = view.findViewById(R.id.transactionDetails);
    if (transactionDetails == null) throw new NullPointerException("Missing view R.id.transactionDetails");
    // Every field now holds a found view; the root itself must be a LinearLayout.
    return new TransactionDetailsFragmentBinding((LinearLayout) view, toolBar, loader, categoryContainer, category, amount, label, transactionDetails);
  }
}
