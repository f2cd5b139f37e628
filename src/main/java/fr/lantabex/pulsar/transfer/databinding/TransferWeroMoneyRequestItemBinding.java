/*
 * Binds a list row layout. `bind` finds four `TextView`s and a custom `Tag` by id under the row's
 * root, casts the root to `ConstraintLayout`, and returns a holder with all five as public final
 * fields. There is no `inflate` here, so the caller inflates the row and passes its root in. A
 * missing id raises a `NullPointerException` naming it.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.transfer.R;
import fr.lantabex.pulsar.ui.widget.Tag;

public final class TransferWeroMoneyRequestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView quaternaryText;

  @NonNull
  public final Tag tag;

  /**
   * Private; only `bind` calls it, after all five lookups return non-null.
   */
  private TransferWeroMoneyRequestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull TextView tertiaryText, @NonNull TextView quaternaryText, @NonNull Tag tag) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferWeroMoneyRequestItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.w;
      // Each lookup searches the root's descendants, so these text views may sit at any depth
      // under the `ConstraintLayout`.
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.B0;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.c2;
      TextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryText == null) {
        break missingId;
      }

      // `Tag` is a custom widget type; the generic lookup casts to it at this assignment, so a
      // different class under this id throws `ClassCastException`.
      id = R.id.n4;
      Tag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new TransferWeroMoneyRequestItemBinding((ConstraintLayout) rootView, primaryText,
          secondaryText, tertiaryText, quaternaryText, tag);
    }
    // If only the `Tag` is missing, `id` still holds the fifth id after four successful lookups,
    // and its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
