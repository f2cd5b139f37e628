/*
 * Binds a layout whose root is a MaterialCardView to a title text view, a subtitle text view and
 * the card itself. bind takes an inflated root, finds message_title then message_subtitle, and
 * throws a NullPointerException naming the first one missing.
 */
package fr.lantabex.pulsar.contact.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.contact.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView messageSubtitle;

  @NonNull
  public final MaterialCardView card;

  private ItemMessageBinding(@NonNull MaterialCardView rootView, @NonNull TextView messageTitle,
      @NonNull TextView messageSubtitle, @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.messageTitle = messageTitle;
    this.messageSubtitle = messageSubtitle;
    this.card = card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the view that was not found.
      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.message_subtitle;
      TextView messageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (messageSubtitle == null) {
        break missingId;
      }

      // card is the root itself and is cast only after both text views were found, so card and
      // getRoot return the same object.
      MaterialCardView card = (MaterialCardView) rootView;

      return new ItemMessageBinding((MaterialCardView) rootView, messageTitle, messageSubtitle,
          card);
    }
    // For example, with message_title present and message_subtitle absent, id holds
    // R.id.message_subtitle when its name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
