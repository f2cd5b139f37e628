/*
 * Wraps a LinearLayout item view together with three of its children, each found by id in bind.
 * The root is exposed a second time as contentLayout. bind checks the children in order and throws
 * naming the first missing id; otherwise it builds a binding whose fields never change.
 */
package fr.lantabex.pulsar.assistance.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.assistance.R;

public final class AssistanceButtonTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionButton;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  private AssistanceButtonTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionButton, @NonNull TextView actionLabel,
      @NonNull LinearLayout contentLayout, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionLabel = actionLabel;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup result is assigned to a typed local. A view with the right id but the wrong class
   * therefore fails with a ClassCastException rather than being skipped.
   */
  @NonNull
  public static AssistanceButtonTextItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.action_button;
      LinearLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The TextView kept as actionLabel is the child carrying the id content, so the layout must
      // give that id to a TextView.
      id = R.id.content;
      TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      // contentLayout needs no lookup because it is the root itself. findChildViewById searches
      // only beneath the root, so it could not find the root anyway, and getRoot and contentLayout
      // return the same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new AssistanceButtonTextItemBinding((LinearLayout) rootView, actionButton, actionLabel,
          contentLayout, subtitleText);
    }
    // id holds whichever id failed last, and its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
