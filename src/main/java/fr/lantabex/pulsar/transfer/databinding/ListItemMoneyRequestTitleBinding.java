/*
 * Binds a LinearLayout row holding a subtitle and a title TextView, found by id under the root.
 * bind builds it through the private constructor, which stores the root twice, as rootView and as
 * container, so both name the same LinearLayout.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.transfer.R;

public final class ListItemMoneyRequestTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ListItemMoneyRequestTitleBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView subtitle, @NonNull TextView title,
                                           @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMoneyRequestTitleBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup returns null, the labelled break leaves
    // it holding the failing id; e.g. f5 found but g5 missing gives a message naming g5.
    int id;
    missingId: {
      id = R.id.f5;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.g5;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root serves as both rootView and container; a root that is not a LinearLayout throws
      // ClassCastException here, after both lookups succeed.
      LinearLayout container = (LinearLayout) rootView;
      return new ListItemMoneyRequestTitleBinding(container, subtitle, title, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
