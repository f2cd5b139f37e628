package fr.lantabex.pulsar.ui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A {@link ViewBinding} for the pagination loader list item. */
public final class PaginationLoaderListItemBinding implements ViewBinding {
  /**
   * This binding exposes only its root frame layout and no child views.
   */
  @NonNull private FrameLayout root;

  @NonNull @Override
  public FrameLayout getRoot() {
    return root;
  }
}
