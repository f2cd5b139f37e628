/*
 * Binds a title row whose root is a LinearLayout containing one title text. bind casts the root to
 * serve as container, looks up the title by R.id.J6, and returns a binding where getRoot and
 * container are the same LinearLayout. A missing title aborts with a NullPointerException naming
 * that id.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.cards.R;

public final class CardTransactionItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  private CardTransactionItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTransactionItemTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a LinearLayout fails with
      // ClassCastException even if the title is also missing, and id is not yet needed at that
      // point.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.J6;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CardTransactionItemTitleBinding((LinearLayout) rootView, container, titleText);
    }
    // Reached only when the J6 lookup returns null, so the message always names that single id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
