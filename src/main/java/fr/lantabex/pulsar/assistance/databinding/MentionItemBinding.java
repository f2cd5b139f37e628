/*
 * Binds a mention item that consists of a single TextView. The root and mentionText both refer to
 * that view.
 */
package fr.lantabex.pulsar.assistance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MentionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mentionText;

  private MentionItemBinding(@NonNull TextView rootView, @NonNull TextView mentionText) {
    this.rootView = rootView;
    this.mentionText = mentionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MentionItemBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is rootView when no view is given,
    // before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mentionText is the root itself, so getRoot and mentionText return the same object.
    TextView mentionText = (TextView) rootView;

    return new MentionItemBinding((TextView) rootView, mentionText);
  }
}
