/*
 * Binds a FrameLayout list item around one required MaterialCheckBox, found by the ID R.id.a. If
 * that child is absent, bind throws a NullPointerException naming the missing resource. Otherwise
 * it casts the root and returns the binding.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import fr.lantabex.pulsar.ui.R;

/** A {@link ViewBinding} for a check box list item. */
public final class ListItemCheckBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final MaterialCheckBox checkBox;

  private ListItemCheckBinding(@NonNull FrameLayout rootView, @NonNull MaterialCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById returns null when no descendant carries the ID, and that null is what
   * triggers the break. The root itself must be a FrameLayout or the final cast throws.
   */
  @NonNull
  public static ListItemCheckBinding bind(View view) {
    int id;
    missingId:
    {
      id = R.id.a;
      MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
      if (checkBox == null) {
        break missingId;
      }
      return new ListItemCheckBinding((FrameLayout) view, checkBox);
    }
    // Here id can only be R.id.a, the single lookup this binding makes.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
