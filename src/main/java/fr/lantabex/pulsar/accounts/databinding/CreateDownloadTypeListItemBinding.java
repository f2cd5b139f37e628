/*
 * Binds a type list item rooted at a ConstraintLayout to a TextInputEditText and the
 * TextInputLayout around it. bind searches for the input and then the layout. It creates the
 * binding only when both are present and throws otherwise.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.lantabex.pulsar.accounts.R;

public final class CreateDownloadTypeListItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextInputEditText input;

  public final TextInputLayout inputLayout;

  private CreateDownloadTypeListItemBinding(ConstraintLayout root, TextInputEditText input,
      TextInputLayout inputLayout) {
    this.root = root;
    this.input = input;
    this.inputLayout = inputLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CreateDownloadTypeListItemBinding bind(View rootView) {
    int id;
    // If the input is absent, id is R.id.i5 at the break and the layout lookup never runs. If only
    // the layout is absent, the message names R.id.j5.
    missingId: {
      id = R.id.i5;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.j5;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CreateDownloadTypeListItemBinding((ConstraintLayout) rootView, input, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
