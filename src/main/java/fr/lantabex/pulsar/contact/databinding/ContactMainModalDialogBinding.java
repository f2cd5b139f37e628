/*
 * Gives typed access to the views of the contact_main_modal_dialog layout, whose root is a
 * LinearLayout. The two inflate methods inflate the layout, optionally add it to a parent, and
 * hand the root to bind; bind can also be called on a root inflated elsewhere. bind requires eight
 * children: a close button, an icon, a title, a message, an image, primary and secondary buttons
 * and a Divider. It looks them up in that order and throws a NullPointerException naming the first
 * id it cannot find.
 */
package fr.lantabex.pulsar.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.lantabex.pulsar.contact.R;
import fr.lantabex.pulsar.ui.widget.Divider;

public final class ContactMainModalDialogBinding implements ViewBinding {
  /**
   * The root passed to bind, stored as a LinearLayout so getRoot returns that type directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final Divider divider;

  private ContactMainModalDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull ImageView dialogIcon,
      @NonNull TextView dialogTitle, @NonNull TextView dialogMessage,
      @NonNull ImageView dialogImage, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull Divider divider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogIcon = dialogIcon;
    this.dialogTitle = dialogTitle;
    this.dialogMessage = dialogMessage;
    this.dialogImage = dialogImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactMainModalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root must be placed in a hierarchy by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactMainModalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the dialog's own root rather than parent;
    // parent, if given, still supplies the layout params.
    View root = inflater.inflate(R.layout.contact_main_modal_dialog, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by inflate; a true attachToParent needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMainModalDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a null result, the break leaves it naming
      // that view.
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Only reached when all eight views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ContactMainModalDialogBinding((LinearLayout) rootView, closeButton, dialogIcon,
          dialogTitle, dialogMessage, dialogImage, primaryButton, secondaryButton, divider);
    }
    // For example, if the first six views exist but secondary_button does not, id holds
    // R.id.secondary_button and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
