/*
 * Binds a MaterialCardView tile that must contain a label, a detail text, a picto ImageView and a
 * value text. The root is cast up front and also exposed as cardView. The four children are then
 * looked up by ID in a fixed order. Any missing child breaks out of the labeled block, and the ID
 * left in id is reported in the exception.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.ui.R;

/**
 * A {@link ViewBinding} for the tile list item containing a label, detail texts and a picto icon.
 */
public final class ListItemTileLabelDetailPictoBinding implements ViewBinding {
  @NonNull private final MaterialCardView root;
  /**
   * Same object as root: bind passes the cast root view for both fields.
   */
  @NonNull public final MaterialCardView cardView;
  @NonNull public final TextView labelText;
  @NonNull public final TextView detailText;
  @NonNull public final ImageView pictoIcon;
  @NonNull public final TextView valueText;

  private ListItemTileLabelDetailPictoBinding(
      @NonNull MaterialCardView root,
      @NonNull MaterialCardView cardView,
      @NonNull TextView labelText,
      @NonNull TextView detailText,
      @NonNull ImageView pictoIcon,
      @NonNull TextView valueText) {
    this.root = root;
    this.cardView = cardView;
    this.labelText = labelText;
    this.detailText = detailText;
    this.pictoIcon = pictoIcon;
    this.valueText = valueText;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ListItemTileLabelDetailPictoBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      // Casting first means a root that is not a MaterialCardView throws ClassCastException before
      // any child lookup runs.
      MaterialCardView cardView = (MaterialCardView) view;
      id = R.id.k;
      TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.v;
      TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
      if (detailText == null) {
        break missingId;
      }
      // Lookup order is R.id.k, R.id.v, R.id.M, then R.id.U. For example, if the first two resolve
      // but R.id.M does not, the break happens with id equal to R.id.M, and R.id.U is never
      // searched.
      id = R.id.M;
      ImageView pictoIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (pictoIcon == null) {
        break missingId;
      }
      id = R.id.U;
      TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
      if (valueText == null) {
        break missingId;
      }
      return new ListItemTileLabelDetailPictoBinding(
          (MaterialCardView) view, cardView, labelText, detailText, pictoIcon, valueText);
    }
    // Reached only after a failed lookup. The full resource name of the first missing ID is
    // appended to the message of the NullPointerException.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
