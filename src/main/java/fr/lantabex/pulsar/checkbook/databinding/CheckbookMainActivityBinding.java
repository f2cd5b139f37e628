/*
 * Binds the checkbook_main_activity layout. inflate builds the views and hands them to bind, which
 * finds the RecyclerView by id and keeps it with the root. The root must be a LinearLayout. A
 * missing list fails at bind time rather than later.
 */
package fr.lantabex.pulsar.checkbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.checkbook.R;

/** A {@link ViewBinding} of the layout checkbook_main_activity. */
public final class CheckbookMainActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final RecyclerView recyclerView;

  private CheckbookMainActivityBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckbookMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and no container's layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckbookMainActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the layout's own root. When attachToParent is true
    // it is added by hand, and then parent must not be null.
    View root = inflater.inflate(R.layout.checkbook_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckbookMainActivityBinding bind(@NonNull View view) {
    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
    if (recyclerView == null) throw new NullPointerException("Missing view R.id.recyclerView");
    // The cast throws ClassCastException when the view given is not a LinearLayout.
    return new CheckbookMainActivityBinding((LinearLayout) view, recyclerView);
  }
}
