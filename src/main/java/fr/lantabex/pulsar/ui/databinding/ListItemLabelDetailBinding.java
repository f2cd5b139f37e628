/*
 * Binds the list_item_label_detail layout, a LinearLayout root holding a title TextView and a
 * detail TextView, which bindLabelDetail and LabelDetailItemAdapter fill. inflate creates the view
 * tree and passes it to bind, which finds both children by id and returns the holder only when
 * each exists.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.ui.R;

/** A {@link ViewBinding} of the layout list_item_label_detail. */
public final class ListItemLabelDetailBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final TextView title;
  @NonNull public final TextView detail;

  private ListItemLabelDetailBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull TextView detail) {
    this.root = root;
    this.title = title;
    this.detail = detail;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemLabelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLabelDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done below, and attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.list_item_label_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLabelDetailBinding bind(@NonNull View view) {
    TextView title = view.findViewById(R.id.title);
    // A missing id fails at once with the id in the message, and title is checked before detail.
    if (title == null) throw new NullPointerException("Missing view R.id.title");
    TextView detail = view.findViewById(R.id.detail);
    if (detail == null) throw new NullPointerException("Missing view R.id.detail");
    // A root that is not a LinearLayout throws ClassCastException.
    return new ListItemLabelDetailBinding((LinearLayout) view, title, detail);
  }
}
