/*
 * Holds the views of one contest reason row: a title, a description and a radio button. inflate
 * loads the row layout for an optional parent and passes it to bind. bind looks the three views up
 * by id, throws NullPointerException naming the first one missing, and wraps them with the
 * LinearLayout root.
 */
package fr.lantabex.pulsar.directdebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.directdebit.R;

/** A {@link ViewBinding} of the layout direct_debit_contest_reason_item. */
public final class DirectDebitContestReasonItemBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final TextView title;
  @NonNull public final TextView description;
  @NonNull public final RadioButton radioButton;

  private DirectDebitContestReasonItemBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull TextView description, @NonNull RadioButton radioButton) {
    this.root = root;
    this.title = title;
    this.description = description;
    this.radioButton = radioButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DirectDebitContestReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is returned unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectDebitContestReasonItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.direct_debit_contest_reason_item, parent, false);
    if (attachToParent) {
      // Adding by hand after an unattached inflate keeps the inflated view the row itself rather
      // than the parent, which inflate would return when attaching, so bind below receives the
      // row.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectDebitContestReasonItemBinding bind(@NonNull View view) {
    TextView title = view.findViewById(R.id.title);
    if (title == null) throw new NullPointerException("Missing view R.id.title");
    TextView description = view.findViewById(R.id.description);
    if (description == null) throw new NullPointerException("Missing view R.id.description");
    RadioButton radioButton = view.findViewById(R.id.radioButton);
    if (radioButton == null) throw new NullPointerException("Missing view R.id.radioButton");
    // The root cast requires the row layout's top view to be a LinearLayout.
    return new DirectDebitContestReasonItemBinding((LinearLayout) view, title, description, radioButton);
  }
}
