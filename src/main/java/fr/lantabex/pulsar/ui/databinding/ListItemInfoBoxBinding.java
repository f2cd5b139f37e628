/*
 * Binds a ConstraintLayout list item that must contain an InfoBox with the ID R.id.q. The labeled
 * block either returns a binding holding the cast root and that child, or falls through to an
 * exception naming the missing ID.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.ui.R;
import fr.lantabex.pulsar.ui.widget.InfoBox;

/** A {@link ViewBinding} for a list item holding an {@link InfoBox}. */
public final class ListItemInfoBoxBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;
  @NonNull public final InfoBox infoBox;

  private ListItemInfoBoxBinding(@NonNull ConstraintLayout root, @NonNull InfoBox infoBox) {
    this.root = root;
    this.infoBox = infoBox;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * A child found under R.id.q that is not an InfoBox fails the cast with ClassCastException. A
   * root that is not a ConstraintLayout fails the final cast the same way.
   */
  @NonNull
  public static ListItemInfoBoxBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.q;
      InfoBox infoBox = (InfoBox) ViewBindings.findChildViewById(view, id);
      if (infoBox == null) {
        break missingId;
      }
      return new ListItemInfoBoxBinding((ConstraintLayout) view, infoBox);
    }
    // Only R.id.q can be reported here, since it is the only lookup this method makes.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
