/*
 * A view binding for a FrameLayout item holding a title text view, built either from an inflater
 * or from an existing view.
 */
package fr.lantabex.pulsar.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.settings.R;

/** A {@link ViewBinding} of the layout item_eula. */
public final class EulaItemLayoutBinding implements ViewBinding {
  @NonNull private final FrameLayout root;
  @NonNull public final TextView titleText;

  private EulaItemLayoutBinding(@NonNull FrameLayout root, @NonNull TextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EulaItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand, so root stays the inflated layout
    // instead of the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.item_eula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EulaItemLayoutBinding bind(@NonNull View view) {
    // findViewById also matches the root itself; the root must be a FrameLayout or the cast below
    // throws.
    TextView titleText = view.findViewById(R.id.titleText);
    if (titleText == null) throw new NullPointerException("Missing view R.id.titleText");
    return new EulaItemLayoutBinding((FrameLayout) view, titleText);
  }
}
