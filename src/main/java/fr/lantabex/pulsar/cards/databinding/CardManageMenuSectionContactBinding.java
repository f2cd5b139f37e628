/*
 * Binds a layout whose root is itself an InfoBox. The root and the infoBox field are therefore the
 * same object, and bind needs no child lookups.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.lantabex.pulsar.ui.widget.InfoBox;

public final class CardManageMenuSectionContactBinding implements ViewBinding {
  @NonNull
  private final InfoBox rootView;

  @NonNull
  public final InfoBox infoBox;

  private CardManageMenuSectionContactBinding(@NonNull InfoBox rootView, @NonNull InfoBox infoBox) {
    this.rootView = rootView;
    this.infoBox = infoBox;
  }

  @Override
  @NonNull
  public InfoBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CardManageMenuSectionContactBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a NullPointerException labelled rootView. A
    // non-null root that is not an InfoBox still fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    InfoBox infoBox = (InfoBox) rootView;

    return new CardManageMenuSectionContactBinding((InfoBox) rootView, infoBox);
  }
}
