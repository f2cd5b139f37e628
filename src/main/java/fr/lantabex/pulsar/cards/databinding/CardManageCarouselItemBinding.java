/*
 * Binds the views of one carousel card layout. bind looks up each view by id, fails if any is
 * absent, and wraps them with the root cast to LinearLayout. getRoot returns that root.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.R;

/** A {@link ViewBinding} of the layout card_manage_carousel_item: one card of the carousel. */
public final class CardManageCarouselItemBinding implements ViewBinding {
  /**
   * The view passed to bind; the cast there requires the layout's root to be a LinearLayout.
   */
  @NonNull private final LinearLayout root;
  @NonNull public final ImageView cardImage;
  @NonNull public final TextView cardItemHolder;
  @NonNull public final TextView cardItemCompany;
  @NonNull public final TextView cardItemPan;
  @NonNull public final TextView cardItemExpirationDate;
  /**
   * Typed as a plain View, so any kind of view carrying the status_container id is accepted.
   */
  @NonNull public final View statusContainer;

  /**
   * Private: instances come only from bind, after every view has been checked.
   */
  private CardManageCarouselItemBinding(@NonNull LinearLayout root, @NonNull ImageView cardImage,
      @NonNull TextView cardItemHolder, @NonNull TextView cardItemCompany,
      @NonNull TextView cardItemPan, @NonNull TextView cardItemExpirationDate,
      @NonNull View statusContainer) {
    this.root = root;
    this.cardImage = cardImage;
    this.cardItemHolder = cardItemHolder;
    this.cardItemCompany = cardItemCompany;
    this.cardItemPan = cardItemPan;
    this.cardItemExpirationDate = cardItemExpirationDate;
    this.statusContainer = statusContainer;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardManageCarouselItemBinding bind(@NonNull View view) {
    // findViewById searches the view itself and its descendants, so a matching id anywhere under
    // the root is found.
    ImageView cardImage = view.findViewById(R.id.card_image);
    TextView cardItemHolder = view.findViewById(R.id.card_item_holder);
    TextView cardItemCompany = view.findViewById(R.id.card_item_company);
    TextView cardItemPan = view.findViewById(R.id.card_item_pan);
    TextView cardItemExpirationDate = view.findViewById(R.id.card_item_expiration_date);
    View statusContainer = view.findViewById(R.id.status_container);
    // All six are checked together, and the exception does not say which id was missing.
    if (cardImage == null || cardItemHolder == null || cardItemCompany == null || cardItemPan == null
        || cardItemExpirationDate == null || statusContainer == null) {
      throw new NullPointerException("Missing a view of card_manage_carousel_item");
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new CardManageCarouselItemBinding((LinearLayout) view, cardImage, cardItemHolder,
        cardItemCompany, cardItemPan, cardItemExpirationDate, statusContainer);
  }
}
