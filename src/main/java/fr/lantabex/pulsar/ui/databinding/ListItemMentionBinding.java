package fr.lantabex.pulsar.ui.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A {@link ViewBinding} for a list item representing a mention. */
public final class ListItemMentionBinding implements ViewBinding {
  /**
   * This binding exposes only its root text view.
   */
  @NonNull private TextView root;

  @NonNull @Override
  public TextView getRoot() {
    return root;
  }
}
