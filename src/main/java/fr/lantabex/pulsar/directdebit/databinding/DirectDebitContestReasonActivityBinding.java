/*
 * Holds the views of the contest reason screen: the reason list, confirm and cancel buttons, and a
 * toaster progress bar. inflate loads the layout and hands its root to bind. bind resolves the
 * four views by id, throws NullPointerException naming any missing id, then casts the root to
 * FrameLayout and builds the binding.
 */
package fr.lantabex.pulsar.directdebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.directdebit.R;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/** A {@link ViewBinding} of the layout direct_debit_contest_reason_activity. */
public final class DirectDebitContestReasonActivityBinding implements ViewBinding {
  @NonNull private final FrameLayout root;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final Button confirmButton;
  @NonNull public final Button cancelButton;
  @NonNull public final ToasterLoadingProgressBar toaster;

  private DirectDebitContestReasonActivityBinding(@NonNull FrameLayout root, @NonNull RecyclerView recyclerView, @NonNull Button confirmButton, @NonNull Button cancelButton, @NonNull ToasterLoadingProgressBar toaster) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.toaster = toaster;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DirectDebitContestReasonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no parent layout params and is
    // added to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectDebitContestReasonActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root is added at most once, by addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.direct_debit_contest_reason_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectDebitContestReasonActivityBinding bind(@NonNull View view) {
    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
    if (recyclerView == null) throw new NullPointerException("Missing view R.id.recyclerView");
    Button confirmButton = view.findViewById(R.id.confirmButton);
    if (confirmButton == null) throw new NullPointerException("Missing view R.id.confirmButton");
    Button cancelButton = view.findViewById(R.id.cancelButton);
    if (cancelButton == null) throw new NullPointerException("Missing view R.id.cancelButton");
    // A view of another type at this id fails with ClassCastException on this assignment rather
    // than with the NullPointerException below.
    ToasterLoadingProgressBar toaster = view.findViewById(R.id.toaster);
    if (toaster == null) throw new NullPointerException("Missing view R.id.toaster");
    // The root must be a FrameLayout for this cast to pass.
    return new DirectDebitContestReasonActivityBinding((FrameLayout) view, recyclerView, confirmButton, cancelButton, toaster);
  }
}
