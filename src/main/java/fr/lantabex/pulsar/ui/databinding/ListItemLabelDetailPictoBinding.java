/*
 * Binds list_item_label_detail_picto, a LinearLayout root with a title, a description text and a
 * picto ImageView. bindLabelDetailPicto fills these and puts its subtitle in description. inflate
 * builds the tree and hands it to bind, which finds the three children by id and returns the
 * holder only if each one exists.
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

/** A {@link ViewBinding} of the layout list_item_label_detail_picto. */
public final class ListItemLabelDetailPictoBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final TextView title;
  @NonNull public final TextView description;
  @NonNull public final ImageView picto;

  private ListItemLabelDetailPictoBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull TextView description, @NonNull ImageView picto) {
    this.root = root;
    this.title = title;
    this.description = description;
    this.picto = picto;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemLabelDetailPictoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLabelDetailPictoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams, and with attachToParent true it
    // must not be null.
    View root = inflater.inflate(R.layout.list_item_label_detail_picto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLabelDetailPictoBinding bind(@NonNull View view) {
    // View.findViewById also checks the view itself, so an id on the LinearLayout root would match
    // too.
    TextView title = view.findViewById(R.id.title);
    if (title == null) throw new NullPointerException("Missing view R.id.title");
    TextView description = view.findViewById(R.id.description);
    if (description == null) throw new NullPointerException("Missing view R.id.description");
    ImageView picto = view.findViewById(R.id.picto);
    // Lookups run title, description, picto, and the first one absent throws a
    // NullPointerException naming it.
    if (picto == null) throw new NullPointerException("Missing view R.id.picto");
    return new ListItemLabelDetailPictoBinding((LinearLayout) view, title, description, picto);
  }
}
