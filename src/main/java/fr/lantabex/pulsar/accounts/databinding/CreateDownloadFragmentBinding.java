/*
 * Binds the download-creation screen, rooted at a ConstraintLayout, to its card, loading bar,
 * title, list and submit button. bind searches for the five children in that fixed order and stops
 * at the first one that is absent. It then throws with that id's resource name, so callers either
 * get every field set or no binding at all.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.accounts.R;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ProgressButton;

public final class CreateDownloadFragmentBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final MaterialCardView card;

  public final ContentLoadingProgressBar progressBar;

  public final TextView title;

  public final RecyclerView list;

  public final ProgressButton submitButton;

  private CreateDownloadFragmentBinding(ConstraintLayout root, MaterialCardView card,
      ContentLoadingProgressBar progressBar, TextView title, RecyclerView list,
      ProgressButton submitButton) {
    this.root = root;
    this.card = card;
    this.progressBar = progressBar;
    this.title = title;
    this.list = list;
    this.submitButton = submitButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CreateDownloadFragmentBinding bind(View rootView) {
    int id;
    // Each lookup reassigns id before searching, which keeps id pointing at the view that failed
    // when break missingId leaves the block. For example, an absent title gives a message built
    // from R.id.S2.
    missingId: {
      id = R.id.s1;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.I2;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.S2;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.K3;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.n5;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only after all five children are found.
      return new CreateDownloadFragmentBinding((ConstraintLayout) rootView, card, progressBar, title,
          list, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
