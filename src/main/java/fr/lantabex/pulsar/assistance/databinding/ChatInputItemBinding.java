/*
 * Binds a chat input row whose ConstraintLayout root holds an attach button, a text field, a send
 * button and a divider. bind resolves the four children by id in that order and builds the binding
 * only when all exist. At the first absent child it throws, naming that id.
 */
package fr.lantabex.pulsar.assistance.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import fr.lantabex.pulsar.assistance.R;

public final class ChatInputItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachButton;

  @NonNull
  public final TextInputEditText messageInput;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final View divider;

  private ChatInputItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachButton, @NonNull TextInputEditText messageInput,
      @NonNull ImageView sendButton, @NonNull View divider) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run against the root's descendants, so a child's id only has to be unique within this
   * row, not within the whole screen.
   */
  @NonNull
  public static ChatInputItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.attach_button;
      ImageView attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      // The text field is the TextInputEditText carrying the id content.
      id = R.id.content;
      TextInputEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // divider is typed as a plain View, so any widget with this id passes the lookup without a
      // cast failure.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ChatInputItemBinding((ConstraintLayout) rootView, attachButton, messageInput,
          sendButton, divider);
    }
    // The message names the first missing id, turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
