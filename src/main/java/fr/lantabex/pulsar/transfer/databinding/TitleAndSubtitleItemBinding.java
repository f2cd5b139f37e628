/*
 * Binds a LinearLayout holding a subtitle TextView (R.id.s4) and a title TextView (R.id.A4),
 * exposed as public final fields. bind finds them in that order and stops at the first one
 * missing.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.transfer.R;

public final class TitleAndSubtitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private TitleAndSubtitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitle,
                                      @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleAndSubtitleItemBinding bind(@NonNull View rootView) {
    // On a missing view, break jumps past the return with id still naming that view, and its
    // resource name goes into the NullPointerException message.
    int id;
    missingId: {
      id = R.id.s4;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.A4;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type.
      return new TitleAndSubtitleItemBinding((LinearLayout) rootView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
