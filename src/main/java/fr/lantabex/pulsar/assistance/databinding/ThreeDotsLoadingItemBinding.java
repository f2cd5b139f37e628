/*
 * Binds a LinearLayout root to three required child views so callers reach them through final
 * fields instead of repeated lookups. bind looks up R.id.f, R.id.g and R.id.h in that order among
 * rootView's descendants. When all three are found, the private constructor stores them along with
 * the root that getRoot returns.
 */
package fr.lantabex.pulsar.assistance.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.assistance.R;

public final class ThreeDotsLoadingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View firstDot;

  @NonNull
  public final View secondDot;

  @NonNull
  public final View thirdDot;

  private ThreeDotsLoadingItemBinding(@NonNull LinearLayout rootView, @NonNull View firstDot,
      @NonNull View secondDot, @NonNull View thirdDot) {
    this.rootView = rootView;
    this.firstDot = firstDot;
    this.secondDot = secondDot;
    this.thirdDot = thirdDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDotsLoadingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this labeled block leaves id at the
    // first view not found. For example, with R.id.f present and R.id.g absent, the message below
    // names R.id.g and R.id.h is never searched.
    missingId: {
      id = R.id.f;
      View firstDot = ViewBindings.findChildViewById(rootView, id);
      if (firstDot == null) {
        break missingId;
      }

      id = R.id.g;
      View secondDot = ViewBindings.findChildViewById(rootView, id);
      if (secondDot == null) {
        break missingId;
      }

      id = R.id.h;
      View thirdDot = ViewBindings.findChildViewById(rootView, id);
      if (thirdDot == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new ThreeDotsLoadingItemBinding((LinearLayout) rootView, firstDot, secondDot, thirdDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
