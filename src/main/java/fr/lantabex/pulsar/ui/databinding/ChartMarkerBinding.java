package fr.lantabex.pulsar.ui.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A {@link ViewBinding} for a chart marker. */
public final class ChartMarkerBinding implements ViewBinding {
  /**
   * This binding exposes only its root image view and no child views.
   */
  @NonNull private ImageView root;

  @NonNull @Override
  public ImageView getRoot() {
    return root;
  }
}
