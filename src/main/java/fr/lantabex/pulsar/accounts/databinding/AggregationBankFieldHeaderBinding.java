/*
 * Binds a header layout rooted at a ConstraintLayout to its title, icon and subtitle children.
 * bind searches for the three in that order and builds the binding only when all are found.
 * Otherwise it throws, naming the first missing id.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.accounts.R;

public final class AggregationBankFieldHeaderBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView title;

  public final ImageView icon;

  public final TextView subtitle;

  private AggregationBankFieldHeaderBinding(ConstraintLayout root, TextView title, ImageView icon,
      TextView subtitle) {
    this.root = root;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Throws NullPointerException when a required child is absent and ClassCastException when
   * rootView is not a ConstraintLayout. The message carries the resource name from
   * getResources().getResourceName, in package:type/entry form.
   */
  public static AggregationBankFieldHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.h0;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.i0;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.k0;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new AggregationBankFieldHeaderBinding((ConstraintLayout) rootView, title, icon,
          subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
