/*
 * Wraps an inflated card list item whose root is a MaterialCardView and gives typed access to its
 * image, title and subtitle children. The static bind method looks up each child by id in a fixed
 * order and then builds the binding. getRoot and cardView both come from the one root view, so
 * they are the same card. A missing child ends bind with a NullPointerException that names the
 * failing id.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.cards.R;

public final class CardManageListItemEcbAddCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private CardManageListItemEcbAddCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView image,
      @NonNull MaterialCardView cardView, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.cardView = cardView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardManageListItemEcbAddCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id at the view
    // that failed. For example, a missing title leaves id at R.id.k, and the message names that
    // resource.
    missingId: {
      id = R.id.j;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.k;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.l;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root itself serves as cardView. A root that is not a MaterialCardView fails here with
      // ClassCastException rather than with the missing-view message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      return new CardManageListItemEcbAddCardBinding((MaterialCardView) rootView, image, cardView,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
