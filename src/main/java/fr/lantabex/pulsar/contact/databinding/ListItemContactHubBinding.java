/*
 * Binds a ConstraintLayout list item that hosts four card sub-layouts and a shimmer sub-layout,
 * each exposed as its own nested binding, alongside text views, icons, a button, a Flow and a
 * Group. bind walks the ids in a fixed order. Each time it finds a sub-layout container, it
 * immediately passes that container to the matching bind method shown in the other binding files,
 * so the nested lookups run before the remaining ids here are checked. Any missing id at this
 * level produces a NullPointerException naming it. The root itself is exposed twice, as getRoot
 * and as content.
 */
package fr.lantabex.pulsar.contact.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.lantabex.pulsar.contact.R;

public final class ListItemContactHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding whose root is the agency container view; its own fields cover that view's
   * children.
   */
  @NonNull
  public final ItemAgencyBinding agency;

  @NonNull
  public final TextView agencyName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ItemAppointmentBinding appointment;

  @NonNull
  public final ItemCallBinding call;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialButton contactHubButton;

  @NonNull
  public final Flow itemsFlow;

  @NonNull
  public final Group contactGroup;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final TextView contactDescription;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final ItemMessageBinding message;

  @NonNull
  public final ShimmeringContactBinding shimmer;

  private ListItemContactHubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAgencyBinding agency, @NonNull TextView agencyName, @NonNull ImageView icon,
      @NonNull ItemAppointmentBinding appointment, @NonNull ItemCallBinding call,
      @NonNull ConstraintLayout content, @NonNull MaterialButton contactHubButton,
      @NonNull Flow itemsFlow, @NonNull Group contactGroup, @NonNull ImageView contactIcon,
      @NonNull TextView contactDescription, @NonNull TextView contactTitle,
      @NonNull ItemMessageBinding message, @NonNull ShimmeringContactBinding shimmer) {
    this.rootView = rootView;
    this.agency = agency;
    this.agencyName = agencyName;
    this.icon = icon;
    this.appointment = appointment;
    this.call = call;
    this.content = content;
    this.contactHubButton = contactHubButton;
    this.itemsFlow = itemsFlow;
    this.contactGroup = contactGroup;
    this.contactIcon = contactIcon;
    this.contactDescription = contactDescription;
    this.contactTitle = contactTitle;
    this.message = message;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContactHubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the view that was
      // absent.
      id = R.id.agency;
      View agency = ViewBindings.findChildViewById(rootView, id);
      if (agency == null) {
        break missingId;
      }
      // ItemAgencyBinding.bind runs at once on the found container. If agency_label is missing
      // inside it, that method throws its own NullPointerException before agency_name or any later
      // id is checked, and a non-card container fails its cast with ClassCastException.
      ItemAgencyBinding binding_agency = ItemAgencyBinding.bind(agency);

      id = R.id.agency_name;
      TextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.appointment;
      View appointment = ViewBindings.findChildViewById(rootView, id);
      if (appointment == null) {
        break missingId;
      }
      // Same pattern as agency: the appointment container must hold appointment_label and be a
      // MaterialCardView, or ItemAppointmentBinding.bind throws here.
      ItemAppointmentBinding binding_appointment = ItemAppointmentBinding.bind(appointment);

      id = R.id.call;
      View call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }
      // ItemCallBinding.bind requires call_label inside the call container, so a failure there
      // ends binding before contact_hub_button is looked up.
      ItemCallBinding binding_call = ItemCallBinding.bind(call);

      // content is the root itself, taken by cast rather than looked up; the lookups search below
      // the root, so content and getRoot return the same object.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.contact_hub_button;
      MaterialButton contactHubButton = ViewBindings.findChildViewById(rootView, id);
      if (contactHubButton == null) {
        break missingId;
      }

      id = R.id.items_flow;
      Flow itemsFlow = ViewBindings.findChildViewById(rootView, id);
      if (itemsFlow == null) {
        break missingId;
      }

      id = R.id.contact_group;
      Group contactGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactGroup == null) {
        break missingId;
      }

      id = R.id.contact_icon;
      ImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contact_description;
      TextView contactDescription = ViewBindings.findChildViewById(rootView, id);
      if (contactDescription == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.message;
      View message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      // ItemMessageBinding.bind needs both message_title and message_subtitle inside the
      // container, so the message sub-layout adds two more required ids.
      ItemMessageBinding binding_message = ItemMessageBinding.bind(message);

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // The shimmer container must be a ShimmeringFrameLayout and contain placeholder_first, text
      // and placeholder_second, or ShimmeringContactBinding.bind throws.
      ShimmeringContactBinding binding_shimmer = ShimmeringContactBinding.bind(shimmer);

      // Reached only when all twelve looked-up views exist and the five nested binds returned
      // normally; the final cast fails with ClassCastException for a non-ConstraintLayout root.
      return new ListItemContactHubBinding((ConstraintLayout) rootView, binding_agency, agencyName,
          icon, binding_appointment, binding_call, content, contactHubButton, itemsFlow,
          contactGroup, contactIcon, contactDescription, contactTitle, binding_message,
          binding_shimmer);
    }
    // For example, if every view through contact_group exists but contact_icon does not, id holds
    // R.id.contact_icon and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
