/*
 * Binds the assistance activity's FrameLayout root to a fragment container and a loading
 * indicator. Either inflate overload builds the tree from assistance_main_activity and hands its
 * root to bind. bind finds both children by id and throws with the missing id's resource name if
 * one is absent.
 */
package fr.lantabex.pulsar.assistance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.assistance.R;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

public final class AssistanceMainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  private AssistanceMainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView navHostContainer,
      @NonNull ContentLoadingProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.navHostContainer = navHostContainer;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a screen-level layout with no parent: nothing is attached, and the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static AssistanceMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistanceMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself. Attaching, when requested,
    // is done just below with addView.
    View root = inflater.inflate(R.layout.assistance_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistanceMainActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The fragment container is the child that carries the id content.
      id = R.id.content;
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new AssistanceMainActivityBinding((FrameLayout) rootView, navHostContainer,
          loadingIndicator);
    }
    // Only the first missing id is reported; a later absent child goes unchecked once the block
    // breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
