/*
 * Binds a period list item rooted at a ConstraintLayout to two MaterialRadioButton options and
 * their RadioGroup. bind finds the first option, the second option and the group in that order
 * beneath the root. It throws as soon as one is missing, naming it by resource name.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import fr.lantabex.pulsar.accounts.R;

public final class CreateDownloadPeriodListItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final MaterialRadioButton firstOption;

  public final MaterialRadioButton secondOption;

  public final RadioGroup group;

  private CreateDownloadPeriodListItemBinding(ConstraintLayout root,
      MaterialRadioButton firstOption, MaterialRadioButton secondOption, RadioGroup group) {
    this.root = root;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.group = group;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The error path is shared: break missingId exits with id set to the last attempted lookup. A
   * missing second option therefore gives "Missing required view with ID: " plus the resource name
   * of R.id.E2, and the group is never searched for.
   */
  public static CreateDownloadPeriodListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.X0;
      MaterialRadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.E2;
      MaterialRadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.J3;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      return new CreateDownloadPeriodListItemBinding((ConstraintLayout) rootView, firstOption,
          secondOption, group);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
