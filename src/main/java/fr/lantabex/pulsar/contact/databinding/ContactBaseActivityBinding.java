/*
 * Gives typed access to the views of the contact_base_activity layout, whose root is a
 * ConstraintLayout. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated root straight to bind. bind looks up
 * eight required children by id in a fixed order and wraps the generic_message child in its own
 * GenericMessageBinding. It throws a NullPointerException naming the first id it cannot find.
 */
package fr.lantabex.pulsar.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.contact.R;
import fr.lantabex.pulsar.ui.databinding.GenericMessageBinding;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

public final class ContactBaseActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView contactCard;

  /**
   * Holds a nested binding over the included view rather than the view itself, so that view's
   * children are reached through typed fields.
   */
  @NonNull
  public final GenericMessageBinding genericMessage;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field is ever left
   * null.
   */
  private ContactBaseActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull AppBarLayout appBar,
      @NonNull MaterialCardView contactCard, @NonNull GenericMessageBinding genericMessage,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView headerText,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appBar = appBar;
    this.contactCard = contactCard;
    this.genericMessage = genericMessage;
    this.progressBar = progressBar;
    this.headerText = headerText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout params, and attaching happens on the
    // next lines.
    View root = inflater.inflate(R.layout.contact_base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBaseActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null the break leaves it holding
      // exactly that view's id.
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.contact_card;
      MaterialCardView contactCard = ViewBindings.findChildViewById(rootView, id);
      if (contactCard == null) {
        break missingId;
      }

      id = R.id.generic_message;
      View genericMessage = ViewBindings.findChildViewById(rootView, id);
      if (genericMessage == null) {
        break missingId;
      }
      // The container is wrapped as soon as it is found, before progress_bar is looked up.
      GenericMessageBinding binding_genericMessage = GenericMessageBinding.bind(genericMessage);

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ContactBaseActivityBinding((ConstraintLayout) rootView, actionButton, appBar,
          contactCard, binding_genericMessage, progressBar, headerText, recyclerView, toolbar);
    }
    // For example, if the first six lookups succeed and recycler_view is absent, id still holds
    // R.id.recycler_view and getResourceName turns it into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
