/*
 * A view binding that finds the two text views of a detail row under its LinearLayout root, and
 * fails with the missing view's resource name.
 */
package fr.lantabex.pulsar.securpass.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.securpass.R;

/**
 * A {@link ViewBinding} for a label/value row of the operation details.
 */
public final class SecurPassListItemTransactionDetailsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView textFirst;
  @NonNull public final TextView textSecond;

  private SecurPassListItemTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textFirst, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurPassListItemTransactionDetailsBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so the error names the first view not found; e.g. if
    // text_first is found but text_second is not, the message names text_second.
    int id = R.id.text_first;
    TextView textFirst = ViewBindings.findChildViewById(rootView, id);
    if (textFirst != null) {
      id = R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond != null) {
        // The root must be a LinearLayout or this cast throws.
        return new SecurPassListItemTransactionDetailsBinding((LinearLayout) rootView, textFirst, textSecond);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
