/*
 * Binds a layout whose root is a MaterialCardView to its agency_label text view and to the card
 * itself. bind takes an inflated root, requires agency_label, and throws a NullPointerException
 * with that id's resource name if it is absent.
 */
package fr.lantabex.pulsar.contact.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.contact.R;

public final class ItemAgencyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView agencyLabel;

  @NonNull
  public final MaterialCardView card;

  private ItemAgencyBinding(@NonNull MaterialCardView rootView, @NonNull TextView agencyLabel,
      @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.agencyLabel = agencyLabel;
    this.card = card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only lookup; if it fails, id already holds R.id.agency_label for the message.
      id = R.id.agency_label;
      TextView agencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (agencyLabel == null) {
        break missingId;
      }

      // card is the root itself, cast only after agency_label was found, so card and getRoot are
      // the same object.
      MaterialCardView card = (MaterialCardView) rootView;

      return new ItemAgencyBinding((MaterialCardView) rootView, agencyLabel, card);
    }
    // Only reachable when agency_label was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
