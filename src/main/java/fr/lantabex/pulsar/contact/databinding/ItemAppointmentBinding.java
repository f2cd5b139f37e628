/*
 * Binds a layout whose root is a MaterialCardView to its appointment_label text view and to the
 * card itself. bind takes an inflated root, requires appointment_label, and throws a
 * NullPointerException with that id's resource name if it is missing.
 */
package fr.lantabex.pulsar.contact.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.contact.R;

public final class ItemAppointmentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView appointmentLabel;

  @NonNull
  public final MaterialCardView card;

  private ItemAppointmentBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView appointmentLabel, @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.appointmentLabel = appointmentLabel;
    this.card = card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only lookup; on failure id already holds R.id.appointment_label.
      id = R.id.appointment_label;
      TextView appointmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (appointmentLabel == null) {
        break missingId;
      }

      // card is the root itself, cast after the label was found, so card and getRoot refer to the
      // same view and a non-card root throws ClassCastException here.
      MaterialCardView card = (MaterialCardView) rootView;

      return new ItemAppointmentBinding((MaterialCardView) rootView, appointmentLabel, card);
    }
    // Only appointment_label can be missing, so that is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
