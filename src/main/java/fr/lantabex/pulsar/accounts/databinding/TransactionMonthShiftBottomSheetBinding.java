/*
 * Holds the transaction_month_shift_bottom_sheet layout's root and its three option buttons. The
 * inflate overloads build the layout and pass it to bind. bind looks up option1 to option3 in
 * order and throws a NullPointerException naming the first absent one, so only a complete set of
 * buttons reaches the constructor.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.accounts.R;

/** A {@link ViewBinding} of the layout transaction_month_shift_bottom_sheet. */
public final class TransactionMonthShiftBottomSheetBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final MaterialButton option1;
  @NonNull public final MaterialButton option2;
  @NonNull public final MaterialButton option3;

  private TransactionMonthShiftBottomSheetBinding(@NonNull LinearLayout root, @NonNull MaterialButton option1, @NonNull MaterialButton option2, @NonNull MaterialButton option3) {
    this.root = root;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionMonthShiftBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root is left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionMonthShiftBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_month_shift_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionMonthShiftBottomSheetBinding bind(@NonNull View view) {
    // The buttons are checked in order, so with option2 and option3 both absent the message names
    // R.id.option2.
    MaterialButton option1 = view.findViewById(R.id.option1);
    if (option1 == null) throw new NullPointerException("Missing view R.id.option1");
    MaterialButton option2 = view.findViewById(R.id.option2);
    if (option2 == null) throw new NullPointerException("Missing view R.id.option2");
    MaterialButton option3 = view.findViewById(R.id.option3);
    if (option3 == null) throw new NullPointerException("Missing view R.id.option3");
    // The cast requires a LinearLayout root and throws ClassCastException otherwise.
    return new TransactionMonthShiftBottomSheetBinding((LinearLayout) view, option1, option2, option3);
  }
}
