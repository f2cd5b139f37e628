/*
 * Holds the transaction_details_category layout's root, its category icon and its name. It is
 * built either on its own through inflate or, as TransactionDetailsFragmentBinding does, by
 * calling bind on a view that is already inflated. bind finds the icon, then the name, and throws
 * at the first one absent.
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

/** A {@link ViewBinding} of the layout transaction_details_category. */
public final class TransactionDetailsCategoryBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final ImageView categoryIcon;
  @NonNull public final TextView categoryName;

  private TransactionDetailsCategoryBinding(@NonNull LinearLayout root, @NonNull ImageView categoryIcon, @NonNull TextView categoryName) {
    this.root = root;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionDetailsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailsCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; whether the root joins it is decided
    // just below.
    View root = inflater.inflate(R.layout.transaction_details_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailsCategoryBinding bind(@NonNull View view) {
    ImageView categoryIcon = view.findViewById(R.id.categoryIcon);
    if (categoryIcon == null) throw new NullPointerException("Missing view R.id.categoryIcon");
    TextView categoryName = view.findViewById(R.id.categoryName);
    if (categoryName == null) throw new NullPointerException("Missing view R.id.categoryName");
    // Reached only after both lookups succeed; a root of a type other than LinearLayout fails the
    // cast.
    return new TransactionDetailsCategoryBinding((LinearLayout) view, categoryIcon, categoryName);
  }
}
