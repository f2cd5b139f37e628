/*
 * Binds an item layout rooted at a ConstraintLayout by finding four required child views and
 * keeping them, along with the root, as public final fields. bind is the only way to build an
 * instance. It looks each child up in a fixed order and throws as soon as one is absent, so a
 * returned binding has every field set.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.accounts.R;
import fr.lantabex.pulsar.sdk.ui.widget.DiscreetTextView;

public final class AggregationBankAccountItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final DiscreetTextView discreetText;

  public final CheckBox checkBox;

  public final TextView label;

  public final RadioButton radioButton;

  /**
   * Same object as the root, because bind passes the cast rootView for both.
   */
  public final ConstraintLayout container;

  private AggregationBankAccountItemBinding(ConstraintLayout root, DiscreetTextView discreetText,
      CheckBox checkBox, TextView label, RadioButton radioButton, ConstraintLayout container) {
    this.root = root;
    this.discreetText = discreetText;
    this.checkBox = checkBox;
    this.label = label;
    this.radioButton = radioButton;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static AggregationBankAccountItemBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id it just
    // searched for, so the code after the block reports the first missing view. For example, if
    // the CheckBox is absent, the message names R.id.g and the RadioButton is never searched for.
    missingId: {
      id = R.id.a;
      DiscreetTextView discreetText = ViewBindings.findChildViewById(rootView, id);
      if (discreetText == null) {
        break missingId;
      }

      id = R.id.g;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.l;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.p;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new AggregationBankAccountItemBinding((ConstraintLayout) rootView, discreetText,
          checkBox, label, radioButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
