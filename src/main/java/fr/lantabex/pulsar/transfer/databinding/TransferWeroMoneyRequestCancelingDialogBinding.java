/*
 * Binds a dialog for cancelling a money request: a ConstraintLayout root with a title, a card,
 * cancel and confirm buttons, a message, a scroll view and a nested money-request row. inflate
 * creates R.layout.y0 and passes its root to bind, which resolves seven ids in order and either
 * returns a complete binding or throws a NullPointerException naming the first missing one. The
 * nested row is bound through ListItemMoneyRequestTitleBinding.bind, so its own subtitle and title
 * must also be present.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.transfer.R;

public final class TransferWeroMoneyRequestCancelingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView messageText;

  /**
   * Row binding for the view with id R.id.K3, giving access to its title, subtitle and container.
   */
  @NonNull
  public final ListItemMoneyRequestTitleBinding requestBinding;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments come in lookup order; the two MaterialButtons and the two TextViews share types, so
   * a misordered call still compiles but swaps cancel with confirm or title with message.
   */
  private TransferWeroMoneyRequestCancelingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull MaterialCardView card,
      @NonNull MaterialButton cancelButton,
      @NonNull ListItemMoneyRequestTitleBinding requestBinding, @NonNull TextView messageText,
      @NonNull ScrollView scrollView, @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.card = card;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.requestBinding = requestBinding;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferWeroMoneyRequestCancelingDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, with no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferWeroMoneyRequestCancelingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true makes addView run on it, so
    // it must then be non-null.
    View root = inflater.inflate(R.layout.y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferWeroMoneyRequestCancelingDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it on the missing view's id; e.g. with Z0 and d1
    // found but Y2 missing, the message names Y2.
    int id;
    missingId: {
      id = R.id.Z0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.d1;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.Y2;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.K3;
      View requestView = ViewBindings.findChildViewById(rootView, id);
      if (requestView == null) {
        break missingId;
      }
      // If the row lacks its subtitle (f5) or title (g5), this call throws its own
      // NullPointerException naming that id, before L3, X3 and a4 are checked.
      ListItemMoneyRequestTitleBinding binding_requestBinding = ListItemMoneyRequestTitleBinding.bind(requestView);

      id = R.id.L3;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.X3;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.a4;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only after all seven views are found; the root must be a ConstraintLayout or the
      // cast throws.
      return new TransferWeroMoneyRequestCancelingDialogBinding((ConstraintLayout) rootView,
          titleText, card, cancelButton, binding_requestBinding, messageText, scrollView,
          confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
