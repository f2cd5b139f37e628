/*
 * Holds the views of one error item of the core mandate detail. inflate loads the item layout and
 * hands its root to bind, which looks up the title and wraps the root and the title in a new
 * binding. bind fails fast: a layout without the title id throws NullPointerException instead of
 * giving a binding with a null field.
 */
package fr.lantabex.pulsar.directdebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.directdebit.R;

/** A {@link ViewBinding} of the layout core_mandate_detailed_information_error_list_item. */
public final class CoreMandateDetailedInformationErrorListItemBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final TextView title;

  private CoreMandateDetailedInformationErrorListItemBinding(@NonNull LinearLayout root, @NonNull TextView title) {
    this.root = root;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoreMandateDetailedInformationErrorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreMandateDetailedInformationErrorListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false builds the root's layout params from the parent without adding
    // it, so the root is added once at most, by the addView just below.
    View root = inflater.inflate(R.layout.core_mandate_detailed_information_error_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreMandateDetailedInformationErrorListItemBinding bind(@NonNull View view) {
    TextView title = view.findViewById(R.id.title);
    if (title == null) throw new NullPointerException("Missing view R.id.title");
    // The cast requires the item layout's top view to be a LinearLayout.
    return new CoreMandateDetailedInformationErrorListItemBinding((LinearLayout) view, title);
  }
}
