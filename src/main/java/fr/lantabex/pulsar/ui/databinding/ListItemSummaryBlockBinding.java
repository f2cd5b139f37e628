/*
 * Binds a ConstraintLayout summary block that must contain an icon and two TextViews. The children
 * are looked up by ID in a fixed order, and the first missing one sends control to a single error
 * path. The id variable is reassigned before each lookup so the exception can name the view that
 * was not found.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.ui.R;

/** A {@link ViewBinding} for the "summary block" list item. */
public final class ListItemSummaryBlockBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;
  /**
   * Set to the root view itself, so contentLayout and getRoot refer to the same object.
   */
  @NonNull public final ConstraintLayout contentLayout;
  @NonNull public final ImageView icon;
  @NonNull public final TextView titleText;
  @NonNull public final TextView valueText;

  private ListItemSummaryBlockBinding(
      @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView icon,
      @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemSummaryBlockBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) view;
      id = R.id.L;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.V;
      TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.h0;
      TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
      if (valueText == null) {
        break missingId;
      }
      return new ListItemSummaryBlockBinding(
          (ConstraintLayout) view, contentLayout, icon, titleText, valueText);
    }
    // For example, if R.id.L and R.id.V resolve but R.id.h0 does not, id holds R.id.h0 at the
    // break, and the message names that resource.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
