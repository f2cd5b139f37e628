/*
 * Binds an already inflated layout whose root is a ConstraintLayout to typed fields for its icon,
 * subtitle and title. bind is the only way to get an instance: it looks the three views up by id
 * in that order and fails with a NullPointerException naming the first one absent.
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

public final class ContactHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final TextView contactSubtitle;

  @NonNull
  public final TextView contactTitle;

  private ContactHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView contactIcon,
      @NonNull TextView contactSubtitle, @NonNull TextView contactTitle) {
    this.rootView = rootView;
    this.contactIcon = contactIcon;
    this.contactSubtitle = contactSubtitle;
    this.contactTitle = contactTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup so the error path below knows which view was missing.
      id = R.id.contact_icon;
      ImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contact_subtitle;
      TextView contactSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contactSubtitle == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new ContactHeaderBinding((ConstraintLayout) rootView, contactIcon, contactSubtitle,
          contactTitle);
    }
    // For example, if contact_icon is absent the block is left at once, id holds
    // R.id.contact_icon, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
