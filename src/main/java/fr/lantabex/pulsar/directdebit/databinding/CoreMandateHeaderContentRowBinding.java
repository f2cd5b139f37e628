/*
 * Binds the three text views of a core mandate header row, title, description and pro sticker, to
 * public fields that the code filling the row sets. inflate loads the row layout, adds it to the
 * parent only when asked, and passes the root to bind. bind finds each view by id and throws
 * NullPointerException naming the first one missing, then wraps the views with the root.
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

/** A {@link ViewBinding} of the layout core_mandate_header_content_row. */
public final class CoreMandateHeaderContentRowBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final TextView title;
  @NonNull public final TextView description;
  @NonNull public final TextView proSticker;

  private CoreMandateHeaderContentRowBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull TextView description, @NonNull TextView proSticker) {
    this.root = root;
    this.title = title;
    this.description = description;
    this.proSticker = proSticker;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoreMandateHeaderContentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreMandateHeaderContentRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets layout params come from it while leaving attachment to
    // the next step.
    View root = inflater.inflate(R.layout.core_mandate_header_content_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreMandateHeaderContentRowBinding bind(@NonNull View view) {
    TextView title = view.findViewById(R.id.title);
    if (title == null) throw new NullPointerException("Missing view R.id.title");
    TextView description = view.findViewById(R.id.description);
    if (description == null) throw new NullPointerException("Missing view R.id.description");
    // proSticker is required like the others: a row layout without this id throws here, whether or
    // not the sticker would be shown.
    TextView proSticker = view.findViewById(R.id.proSticker);
    if (proSticker == null) throw new NullPointerException("Missing view R.id.proSticker");
    return new CoreMandateHeaderContentRowBinding((LinearLayout) view, title, description, proSticker);
  }
}
