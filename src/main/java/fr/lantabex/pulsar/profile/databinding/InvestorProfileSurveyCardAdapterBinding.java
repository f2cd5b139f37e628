/*
 * Binds the views of a layout whose root is a MaterialCardView: title, subtitle and description
 * texts, an icon, an action button, a label text and a Tag. bind resolves these seven children by
 * id. It returns a fully populated binding or throws a NullPointerException naming the first id it
 * could not find. No inflate method is offered, so the caller inflates the layout elsewhere and
 * passes its root to bind.
 */
package fr.lantabex.pulsar.profile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.profile.R;
import fr.lantabex.pulsar.ui.widget.Tag;

public final class InvestorProfileSurveyCardAdapterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Tag tagView;

  private InvestorProfileSurveyCardAdapterBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView descriptionText, @NonNull ImageView iconView,
      @NonNull MaterialButton actionButton, @NonNull TextView labelText, @NonNull Tag tagView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The lookups search below rootView, so each id must belong to a descendant. A layout missing
   * any one of the seven views cannot be bound at all, since no field is optional.
   */
  @NonNull
  public static InvestorProfileSurveyCardAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.j;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.t;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.w;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.G;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.m0;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.x0;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.X0;
      // findChildViewById returns its generic type, so the result is cast to Tag on assignment.
      // The id must therefore sit on a Tag element, and a view of another class fails here with
      // ClassCastException.
      Tag tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The root itself is cast to MaterialCardView instead of being looked up among the children.
      return new InvestorProfileSurveyCardAdapterBinding((MaterialCardView) rootView, titleText,
          subtitleText, descriptionText, iconView, actionButton, labelText, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
