/*
 * Binds a ConstraintLayout list item that must contain a title, a detail and a value TextView. The
 * root is cast once and kept both as root and as contentLayout. The three children are then looked
 * up by ID in order. The first null result breaks out of the labeled block, and its ID is reported
 * in the exception.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.ui.R;

/** A {@link ViewBinding} for the "title with value" list item. */
public final class ListItemTitleWithValueBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;
  /**
   * Same object as root, because bind passes the cast root view for both fields.
   */
  @NonNull public final ConstraintLayout contentLayout;
  @NonNull public final TextView titleText;
  @NonNull public final TextView detailText;
  @NonNull public final TextView valueText;

  private ListItemTitleWithValueBinding(
      @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText,
      @NonNull TextView detailText,
      @NonNull TextView valueText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.detailText = detailText;
    this.valueText = valueText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemTitleWithValueBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      // The root is cast before the lookups, so a root of the wrong type throws ClassCastException
      // before any child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) view;
      id = R.id.n;
      TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }
      // For example, if R.id.n resolves but R.id.V does not, the break leaves id equal to R.id.V,
      // and R.id.h0 is never looked up.
      id = R.id.V;
      TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
      if (detailText == null) {
        break missingId;
      }
      id = R.id.h0;
      TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
      if (valueText == null) {
        break missingId;
      }
      return new ListItemTitleWithValueBinding(
          (ConstraintLayout) view, contentLayout, titleText, detailText, valueText);
    }
    // Only the first missing ID in the order R.id.n, R.id.V, R.id.h0 appears in the message. Any
    // later missing views go unreported until that one is present.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
