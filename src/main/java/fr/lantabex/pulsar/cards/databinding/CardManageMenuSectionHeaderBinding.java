/*
 * Binds a card menu section header. bind finds the title and the separator among the root's
 * descendants and wraps them with the root cast to LinearLayout.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.cards.R;

/** A section title of the card menu, above a separator line. */
public final class CardManageMenuSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View separatorMap;

  private CardManageMenuSectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull View separatorMap) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.separatorMap = separatorMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardManageMenuSectionHeaderBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches the root's children and their subtrees, not the root
    // itself, so these ids must be on descendants.
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.card_manage_menu_section_header_title);
    View separatorMap = ViewBindings.findChildViewById(rootView, R.id.card_manage_menu_section_header_separator);
    // Either missing view aborts with a NullPointerException before the root is cast.
    if (titleText == null || separatorMap == null) {
      throw new NullPointerException("Missing required view in card_manage_menu_section_header");
    }
    // Throws ClassCastException when the layout's root is not a LinearLayout.
    return new CardManageMenuSectionHeaderBinding((LinearLayout) rootView, titleText, separatorMap);
  }
}
