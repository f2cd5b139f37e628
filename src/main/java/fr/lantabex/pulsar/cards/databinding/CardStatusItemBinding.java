/*
 * Binds a layout whose root is a Tag view, exposing it both as getRoot and as statusTag, which are
 * the same object, without searching for children.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.lantabex.pulsar.ui.widget.Tag;

public final class CardStatusItemBinding implements ViewBinding {
  @NonNull
  private final Tag rootView;

  @NonNull
  public final Tag statusTag;

  private CardStatusItemBinding(@NonNull Tag rootView, @NonNull Tag statusTag) {
    this.rootView = rootView;
    this.statusTag = statusTag;
  }

  @Override
  @NonNull
  public Tag getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatusItemBinding bind(@NonNull View rootView) {
    // This check makes a null root fail with a NullPointerException labelled rootView. Any
    // non-null root that is not a Tag fails at the cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Tag tag = (Tag) rootView;

    return new CardStatusItemBinding((Tag) rootView, tag);
  }
}
