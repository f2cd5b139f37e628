/*
 * Gives typed access to three children of a layout whose root is a ConstraintLayout. There is no
 * inflate method, so the caller inflates the layout and passes its root to bind. bind finds the
 * label, icon and value by id and throws a NullPointerException naming the first one missing.
 */
package fr.lantabex.pulsar.contact.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.contact.R;

public final class ContactCallOpeningTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView openingTimeLabel;

  @NonNull
  public final ImageView openingTimeIcon;

  @NonNull
  public final TextView openingTimeValue;

  private ContactCallOpeningTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView openingTimeLabel, @NonNull ImageView openingTimeIcon,
      @NonNull TextView openingTimeValue) {
    this.rootView = rootView;
    this.openingTimeLabel = openingTimeLabel;
    this.openingTimeIcon = openingTimeIcon;
    this.openingTimeValue = openingTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactCallOpeningTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break carries the missing view's id out of the
      // block.
      id = R.id.opening_time_label;
      TextView openingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (openingTimeLabel == null) {
        break missingId;
      }

      id = R.id.opening_time_icon;
      ImageView openingTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (openingTimeIcon == null) {
        break missingId;
      }

      id = R.id.opening_time_value;
      TextView openingTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (openingTimeValue == null) {
        break missingId;
      }

      // Reached only after all three lookups return a view; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ContactCallOpeningTimeBinding((ConstraintLayout) rootView, openingTimeLabel,
          openingTimeIcon, openingTimeValue);
    }
    // For example, with label and icon present but opening_time_value absent, id still holds
    // R.id.opening_time_value and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
