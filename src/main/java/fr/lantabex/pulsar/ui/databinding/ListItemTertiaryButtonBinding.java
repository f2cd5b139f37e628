/*
 * Wraps a row whose root is a MaterialButton. rootView and button hold the same object, bind only
 * casts, and no inflate method is offered.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** Binds a tertiary button list item: the root is the button. */
public final class ListItemTertiaryButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private ListItemTertiaryButtonBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
    this.button = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTertiaryButtonBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException, and no child ids are checked.
    return new ListItemTertiaryButtonBinding((MaterialButton) rootView);
  }
}
