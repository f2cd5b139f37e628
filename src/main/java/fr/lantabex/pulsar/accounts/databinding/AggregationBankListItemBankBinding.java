/*
 * Binds a bank list item whose root is a MaterialCardView to its logo image, name text and inner
 * LinearLayout. bind looks the three up in that order beneath the root and creates the binding
 * only if every one exists. Otherwise it throws with the resource name of the first missing id.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.accounts.R;

public final class AggregationBankListItemBankBinding implements ViewBinding {
  private final MaterialCardView root;

  public final ImageView logo;

  public final TextView name;

  public final LinearLayout container;

  private AggregationBankListItemBankBinding(MaterialCardView root, ImageView logo, TextView name,
      LinearLayout container) {
    this.root = root;
    this.logo = logo;
    this.name = name;
    this.container = container;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static AggregationBankListItemBankBinding bind(View rootView) {
    int id;
    // break missingId jumps past the return with id left at the lookup that failed. If the name
    // view is missing, for instance, the exception names R.id.k0 and R.id.u0 is never searched
    // for.
    missingId: {
      id = R.id.i0;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.k0;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.u0;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new AggregationBankListItemBankBinding((MaterialCardView) rootView, logo, name,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
