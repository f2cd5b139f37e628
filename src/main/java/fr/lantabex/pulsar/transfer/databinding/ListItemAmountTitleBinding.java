/*
 * Binds a layout whose root view is itself the title TextView, so rootView and title refer to the
 * same object.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemAmountTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ListItemAmountTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAmountTitleBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to TextView, so any other view type fails here with ClassCastException.
    TextView title = (TextView) rootView;

    return new ListItemAmountTitleBinding((TextView) rootView, title);
  }
}
