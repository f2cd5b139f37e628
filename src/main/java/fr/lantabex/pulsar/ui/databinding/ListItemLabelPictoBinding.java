/*
 * Binds list_item_label_picto, a LinearLayout root with a label TextView and a picto ImageView.
 * bindLabelPicto fills these by setting the text and the image and applying the optional tint.
 * inflate builds the tree and passes it to bind, which resolves both children by id.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.ui.R;

/** A {@link ViewBinding} of the layout list_item_label_picto. */
public final class ListItemLabelPictoBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final TextView label;
  @NonNull public final ImageView picto;

  private ListItemLabelPictoBinding(@NonNull LinearLayout root, @NonNull TextView label, @NonNull ImageView picto) {
    this.root = root;
    this.label = label;
    this.picto = picto;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemLabelPictoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLabelPictoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // It is inflated with attachToRoot false, so the parent only supplies LayoutParams. A
    // requested attach is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_label_picto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLabelPictoBinding bind(@NonNull View view) {
    TextView label = view.findViewById(R.id.label);
    // A missing child fails here and names its id before the LinearLayout cast is tried.
    if (label == null) throw new NullPointerException("Missing view R.id.label");
    ImageView picto = view.findViewById(R.id.picto);
    if (picto == null) throw new NullPointerException("Missing view R.id.picto");
    return new ListItemLabelPictoBinding((LinearLayout) view, label, picto);
  }
}
