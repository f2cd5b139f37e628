/*
 * Binds a list item layout whose root is a ConstraintLayout to two text views plus the root
 * itself. bind takes an inflated root, exposes it as item, finds open_day and open_hours by id,
 * and throws a NullPointerException naming the first one missing.
 */
package fr.lantabex.pulsar.contact.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.contact.R;

public final class ContactOpenDaysItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView openDay;

  @NonNull
  public final TextView openHours;

  private ContactOpenDaysItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull TextView openDay, @NonNull TextView openHours) {
    this.rootView = rootView;
    this.item = item;
    this.openDay = openDay;
    this.openHours = openHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactOpenDaysItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself serves as item, so item and getRoot return the same object. The cast runs
      // before any lookup, so a root of another type throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.open_day;
      TextView openDay = ViewBindings.findChildViewById(rootView, id);
      if (openDay == null) {
        break missingId;
      }

      id = R.id.open_hours;
      TextView openHours = ViewBindings.findChildViewById(rootView, id);
      if (openHours == null) {
        break missingId;
      }

      // Reached only when both text views were found.
      return new ContactOpenDaysItemBinding((ConstraintLayout) rootView, item, openDay, openHours);
    }
    // For example, with open_day present and open_hours absent, id holds R.id.open_hours when the
    // name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
