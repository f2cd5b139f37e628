/*
 * Binds a ConstraintLayout list item that must contain a SafeSwitch, a title TextView and a detail
 * TextView. The three children are looked up by ID, one after another, inside a labeled block. The
 * first lookup that returns null breaks out, leaving its ID in id for the exception message.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.ui.R;
import fr.lantabex.pulsar.ui.widget.SafeSwitch;

/** A {@link ViewBinding} for the switch with detail list item. */
public final class ListItemSwitchDetailBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;
  @NonNull public final SafeSwitch switchView;
  @NonNull public final TextView titleText;
  @NonNull public final TextView detailText;

  private ListItemSwitchDetailBinding(
      @NonNull ConstraintLayout root,
      @NonNull SafeSwitch switchView,
      @NonNull TextView titleText,
      @NonNull TextView detailText) {
    this.root = root;
    this.switchView = switchView;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Lookup order is R.id.a for the switch, then R.id.k for the title, then R.id.v for the detail.
   * A view found under one of those IDs with the wrong type fails its cast with ClassCastException
   * instead.
   */
  @NonNull
  public static ListItemSwitchDetailBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.a;
      SafeSwitch switchView = (SafeSwitch) ViewBindings.findChildViewById(view, id);
      if (switchView == null) {
        break missingId;
      }
      id = R.id.k;
      TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.v;
      TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
      if (detailText == null) {
        break missingId;
      }
      return new ListItemSwitchDetailBinding(
          (ConstraintLayout) view, switchView, titleText, detailText);
    }
    // If the switch and title resolve but R.id.v does not, id is R.id.v here, so only that
    // resource is named; views after the first missing one are never checked.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
