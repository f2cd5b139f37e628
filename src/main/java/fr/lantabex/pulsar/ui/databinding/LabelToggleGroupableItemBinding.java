/*
 * Binds a ConstraintLayout list item that must hold a label TextView and an ImageView. Each child
 * is found by ID in turn, and the first one missing ends the lookup. The shared id variable
 * carries the failing ID out of the labeled block so the exception can name it.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.ui.R;

/**
 * A {@link ViewBinding} for a groupable label toggle list item.
 */
public final class LabelToggleGroupableItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;
  @NonNull public final TextView labelText;
  @NonNull public final ImageView iconView;

  private LabelToggleGroupableItemBinding(
      @NonNull ConstraintLayout root,
      @NonNull TextView labelText,
      @NonNull ImageView iconView) {
    this.root = root;
    this.labelText = labelText;
    this.iconView = iconView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up R.id.v first and R.id.Z second. A child whose ID matches but whose type is wrong
   * fails the cast with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static LabelToggleGroupableItemBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.v;
      TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
      if (labelText == null) {
        break missingId;
      }
      // If R.id.v resolves but R.id.Z does not, id already holds R.id.Z when the break happens, so
      // the message reports R.id.Z and not the label.
      id = R.id.Z;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (iconView == null) {
        break missingId;
      }
      return new LabelToggleGroupableItemBinding((ConstraintLayout) view, labelText, iconView);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
