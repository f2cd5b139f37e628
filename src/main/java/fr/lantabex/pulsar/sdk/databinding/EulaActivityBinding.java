/*
 * Gives typed access to the eula_activity layout's root and its toolbar, loader and pages views.
 * inflate builds the view tree and hands it to bind. bind looks up each child by id and fails at
 * once, naming the id, when one is missing.
 */
package fr.lantabex.pulsar.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.R;

/** A {@link ViewBinding} of the layout eula_activity. */
public final class EulaActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final Toolbar toolbar;
  @NonNull public final ProgressBar loader;
  @NonNull public final LinearLayout pages;

  private EulaActivityBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar,
      @NonNull ProgressBar loader, @NonNull LinearLayout pages) {
    this.root = root;
    this.toolbar = toolbar;
    this.loader = loader;
    this.pages = pages;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EulaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EulaActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attachment happens just
    // below. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.eula_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EulaActivityBinding bind(@NonNull View view) {
    Toolbar toolbar = view.findViewById(R.id.toolbar);
    if (toolbar == null) throw new NullPointerException("Missing view R.id.toolbar");
    ProgressBar loader = view.findViewById(R.id.loader);
    if (loader == null) throw new NullPointerException("Missing view R.id.loader");
    LinearLayout pages = view.findViewById(R.id.pages);
    if (pages == null) throw new NullPointerException("Missing view R.id.pages");
    // The cast expects the layout's root to be a LinearLayout; a root of another type throws
    // ClassCastException.
    return new EulaActivityBinding((LinearLayout) view, toolbar, loader, pages);
  }
}
