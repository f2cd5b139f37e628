/*
 * Binds a layout whose root is a MaterialCardView to its call_label text view and to the card
 * itself. bind takes an inflated root, requires call_label, and throws a NullPointerException with
 * that id's resource name if it is absent.
 */
package fr.lantabex.pulsar.contact.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.contact.R;

public final class ItemCallBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView callLabel;

  @NonNull
  public final MaterialCardView card;

  private ItemCallBinding(@NonNull MaterialCardView rootView, @NonNull TextView callLabel,
      @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.callLabel = callLabel;
    this.card = card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only lookup; if it returns null, id already holds R.id.call_label.
      id = R.id.call_label;
      TextView callLabel = ViewBindings.findChildViewById(rootView, id);
      if (callLabel == null) {
        break missingId;
      }

      // The root doubles as card, so card and getRoot are one object; a root that is not a
      // MaterialCardView fails this cast with ClassCastException.
      MaterialCardView card = (MaterialCardView) rootView;

      return new ItemCallBinding((MaterialCardView) rootView, callLabel, card);
    }
    // Reached only when call_label was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
