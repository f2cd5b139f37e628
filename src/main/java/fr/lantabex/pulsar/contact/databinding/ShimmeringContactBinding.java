/*
 * Binds a placeholder layout whose root is a ShimmeringFrameLayout to the root itself, two plain
 * placeholder views and a text view. bind casts the root first, then finds placeholder_first, text
 * and placeholder_second in that order, throwing a NullPointerException naming the first missing
 * id.
 */
package fr.lantabex.pulsar.contact.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.contact.R;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

public final class ShimmeringContactBinding implements ViewBinding {
  @NonNull
  private final ShimmeringFrameLayout rootView;

  /**
   * The same object as the root, exposed under its own field name.
   */
  @NonNull
  public final ShimmeringFrameLayout shimmer;

  @NonNull
  public final View placeholderFirst;

  @NonNull
  public final TextView text;

  @NonNull
  public final View placeholderSecond;

  private ShimmeringContactBinding(@NonNull ShimmeringFrameLayout rootView,
      @NonNull ShimmeringFrameLayout shimmer, @NonNull View placeholderFirst,
      @NonNull TextView text, @NonNull View placeholderSecond) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.placeholderFirst = placeholderFirst;
    this.text = text;
    this.placeholderSecond = placeholderSecond;
  }

  @Override
  @NonNull
  public ShimmeringFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmeringContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any id is checked.
      ShimmeringFrameLayout shimmer = (ShimmeringFrameLayout) rootView;

      id = R.id.placeholder_first;
      // Kept as a plain View, so no particular widget type is required for either placeholder.
      View placeholderFirst = ViewBindings.findChildViewById(rootView, id);
      if (placeholderFirst == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.placeholder_second;
      View placeholderSecond = ViewBindings.findChildViewById(rootView, id);
      if (placeholderSecond == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new ShimmeringContactBinding((ShimmeringFrameLayout) rootView, shimmer,
          placeholderFirst, text, placeholderSecond);
    }
    // For example, with both placeholders present but text absent, id holds R.id.text when its
    // resource name is built into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
