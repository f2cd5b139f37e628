/*
 * Binds a message evaluation item: a ConstraintLayout root and one TextView inside it. The root is
 * exposed again as container. bind throws with the resource name of content if that child is
 * absent.
 */
package fr.lantabex.pulsar.assistance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.assistance.R;

public final class MessageEvaluationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView evaluationText;

  @NonNull
  public final ConstraintLayout container;

  private MessageEvaluationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView evaluationText, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.evaluationText = evaluationText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEvaluationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The evaluation text is the TextView carrying the id content.
      id = R.id.content;
      TextView evaluationText = ViewBindings.findChildViewById(rootView, id);
      if (evaluationText == null) {
        break missingId;
      }

      // container is the root cast again rather than a looked-up child, since findChildViewById
      // does not match the root itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new MessageEvaluationItemBinding((ConstraintLayout) rootView, evaluationText,
          container);
    }
    // Only reachable when the content lookup fails, so the message always names content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
