/*
 * Holds the transaction_detail_row_card layout's root with its card icon and the card info and
 * owner texts. Both inflate forms delegate to bind. bind looks up the three views in order and
 * throws at the first one absent, naming its id, before creating the binding.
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

/** A {@link ViewBinding} of the layout transaction_detail_row_card. */
public final class TransactionDetailRowCardBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final ImageView cardIcon;
  @NonNull public final TextView cardInfo;
  @NonNull public final TextView cardOwner;

  private TransactionDetailRowCardBinding(@NonNull LinearLayout root, @NonNull ImageView cardIcon, @NonNull TextView cardInfo, @NonNull TextView cardOwner) {
    this.root = root;
    this.cardIcon = cardIcon;
    this.cardInfo = cardInfo;
    this.cardOwner = cardOwner;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionDetailRowCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailRowCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here; the root is added below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_detail_row_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailRowCardBinding bind(@NonNull View view) {
    // findViewById may match the root view itself as well as any descendant with this id.
    ImageView cardIcon = view.findViewById(R.id.cardIcon);
    if (cardIcon == null) throw new NullPointerException("Missing view R.id.cardIcon");
    TextView cardInfo = view.findViewById(R.id.cardInfo);
    if (cardInfo == null) throw new NullPointerException("Missing view R.id.cardInfo");
    TextView cardOwner = view.findViewById(R.id.cardOwner);
    if (cardOwner == null) throw new NullPointerException("Missing view R.id.cardOwner");
    return new TransactionDetailRowCardBinding((LinearLayout) view, cardIcon, cardInfo, cardOwner);
  }
}
