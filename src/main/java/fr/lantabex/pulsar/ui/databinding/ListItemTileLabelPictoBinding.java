/*
 * Binds a MaterialCardView tile that must contain two ImageViews and a label TextView. Each child
 * is found by ID in sequence, and the first absent one ends the search. The id variable, updated
 * before every lookup, carries that failing ID to the exception message.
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
 * A {@link ViewBinding} for the tile list item containing a label and a picto icon.
 */
public final class ListItemTileLabelPictoBinding implements ViewBinding {
  @NonNull private final MaterialCardView root;
  @NonNull public final ImageView pictoIcon;
  @NonNull public final ImageView badgeIcon;
  @NonNull public final TextView labelText;

  private ListItemTileLabelPictoBinding(
      @NonNull MaterialCardView root,
      @NonNull ImageView pictoIcon,
      @NonNull ImageView badgeIcon,
      @NonNull TextView labelText) {
    this.root = root;
    this.pictoIcon = pictoIcon;
    this.badgeIcon = badgeIcon;
    this.labelText = labelText;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * Looks up R.id.p for pictoIcon, R.id.M for badgeIcon and R.id.V for labelText. Any of them
   * being the wrong view type, or the root not being a MaterialCardView, throws
   * ClassCastException.
   */
  @NonNull
  public static ListItemTileLabelPictoBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.p;
      ImageView pictoIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (pictoIcon == null) {
        break missingId;
      }
      id = R.id.M;
      ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (badgeIcon == null) {
        break missingId;
      }
      id = R.id.V;
      TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
      if (labelText == null) {
        break missingId;
      }
      return new ListItemTileLabelPictoBinding((MaterialCardView) view, pictoIcon, badgeIcon, labelText);
    }
    // If pictoIcon resolves but R.id.M does not, id is R.id.M at this point, so the message names
    // the badge ID and the label is never looked up.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
