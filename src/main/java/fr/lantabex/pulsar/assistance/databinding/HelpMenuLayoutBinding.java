/*
 * Wraps a layout that is a single TextView. The root is the only view kept.
 */
package fr.lantabex.pulsar.assistance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HelpMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HelpMenuLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Does no id lookup; the given view is just cast to TextView.
   */
  @NonNull
  public static HelpMenuLayoutBinding bind(@NonNull View rootView) {
    return new HelpMenuLayoutBinding((TextView) rootView);
  }
}
