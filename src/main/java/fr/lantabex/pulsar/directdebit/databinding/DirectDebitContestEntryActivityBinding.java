/*
 * Holds the views of the direct debit contest entry screen: a loader, an image, title and content
 * texts, a mention text, and confirm and cancel buttons. inflate loads the activity layout, adds
 * it to a parent only when attachToParent is true, then passes it to bind. bind finds each of the
 * seven views by id in a fixed order and throws NullPointerException naming the first missing id,
 * so a binding it returns never holds a null field. The root is cast to FrameLayout.
 */
package fr.lantabex.pulsar.directdebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.directdebit.R;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/** A {@link ViewBinding} of the layout direct_debit_contest_entry_activity. */
public final class DirectDebitContestEntryActivityBinding implements ViewBinding {
  @NonNull private final FrameLayout root;
  @NonNull public final ContentLoadingProgressBar loader;
  @NonNull public final ImageView image;
  @NonNull public final TextView title;
  @NonNull public final TextView content;
  @NonNull public final TextView mention;
  @NonNull public final Button confirm;
  @NonNull public final Button cancel;

  private DirectDebitContestEntryActivityBinding(@NonNull FrameLayout root, @NonNull ContentLoadingProgressBar loader, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView content, @NonNull TextView mention, @NonNull Button confirm, @NonNull Button cancel) {
    this.root = root;
    this.loader = loader;
    this.image = image;
    this.title = title;
    this.content = content;
    this.mention = mention;
    this.confirm = confirm;
    this.cancel = cancel;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DirectDebitContestEntryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built from the root's XML attributes, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectDebitContestEntryActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the root is added once, by the
    // addView call below.
    View root = inflater.inflate(R.layout.direct_debit_contest_entry_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectDebitContestEntryActivityBinding bind(@NonNull View view) {
    // The first null lookup stops the bind, so the ids after it are not checked and only that one
    // is named in the message.
    ContentLoadingProgressBar loader = view.findViewById(R.id.loader);
    if (loader == null) throw new NullPointerException("Missing view R.id.loader");
    ImageView image = view.findViewById(R.id.image);
    if (image == null) throw new NullPointerException("Missing view R.id.image");
    TextView title = view.findViewById(R.id.title);
    if (title == null) throw new NullPointerException("Missing view R.id.title");
    TextView content = view.findViewById(R.id.content);
    if (content == null) throw new NullPointerException("Missing view R.id.content");
    TextView mention = view.findViewById(R.id.mention);
    if (mention == null) throw new NullPointerException("Missing view R.id.mention");
    Button confirm = view.findViewById(R.id.confirm);
    if (confirm == null) throw new NullPointerException("Missing view R.id.confirm");
    Button cancel = view.findViewById(R.id.cancel);
    if (cancel == null) throw new NullPointerException("Missing view R.id.cancel");
    // Every lookup above succeeded, so each field passed here is non-null, as the @NonNull
    // annotations state.
    return new DirectDebitContestEntryActivityBinding((FrameLayout) view, loader, image, title, content, mention, confirm, cancel);
  }
}
