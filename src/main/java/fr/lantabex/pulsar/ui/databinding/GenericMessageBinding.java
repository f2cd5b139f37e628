/*
 * Binds a LinearLayout root that must contain two TextViews, looked up by ID in a fixed order. The
 * labeled block sends every failed lookup to a single error path. Because id is reassigned before
 * each lookup, that path can name the exact view that was missing.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.ui.R;

/** A {@link ViewBinding} for a generic message. */
public final class GenericMessageBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final TextView primaryText;
  @NonNull public final TextView secondaryText;

  private GenericMessageBinding(
      @NonNull LinearLayout root,
      @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.root = root;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GenericMessageBinding bind(View view) {
    int id;
    // For example, if R.id.j is found but R.id.V is not, the break leaves id set to R.id.V, so the
    // message names that resource.
    missingId:
    {
      id = R.id.j;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(view, id);
      if (primaryText == null) {
        break missingId;
      }
      id = R.id.V;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, id);
      if (secondaryText == null) {
        break missingId;
      }
      return new GenericMessageBinding((LinearLayout) view, primaryText, secondaryText);
    }
    // Reached only through a break. getResourceName turns the failing ID into its full resource
    // name for the exception text.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
