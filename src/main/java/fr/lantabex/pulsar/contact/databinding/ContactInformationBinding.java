/*
 * Binds an already inflated layout whose root is a ConstraintLayout to two image views and two
 * text views. bind searches for them by id in a fixed order: information_icon, action_icon,
 * information_title, information_value. It returns a binding only when all four are present and
 * otherwise throws a NullPointerException naming the first missing id.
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

public final class ContactInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView informationIcon;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView informationTitle;

  @NonNull
  public final TextView informationValue;

  private ContactInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView informationIcon, @NonNull ImageView actionIcon,
      @NonNull TextView informationTitle, @NonNull TextView informationValue) {
    this.rootView = rootView;
    this.informationIcon = informationIcon;
    this.actionIcon = actionIcon;
    this.informationTitle = informationTitle;
    this.informationValue = informationValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id always holds the id being looked up, so a break leaves it naming the view that was not
      // found.
      id = R.id.information_icon;
      ImageView informationIcon = ViewBindings.findChildViewById(rootView, id);
      if (informationIcon == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.information_title;
      TextView informationTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }

      id = R.id.information_value;
      TextView informationValue = ViewBindings.findChildViewById(rootView, id);
      if (informationValue == null) {
        break missingId;
      }

      // All four lookups succeeded at this point; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ContactInformationBinding((ConstraintLayout) rootView, informationIcon,
          actionIcon, informationTitle, informationValue);
    }
    // For example, with both icons present but information_title absent, id still holds
    // R.id.information_title, so its resource name, not information_value's, appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
