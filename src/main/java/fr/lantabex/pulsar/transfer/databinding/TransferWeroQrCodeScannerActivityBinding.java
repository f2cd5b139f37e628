/*
 * Binds a camera-scanning screen's layout. `inflate` builds the views and passes the root to
 * `bind`. `bind` resolves an app bar, a CameraX `PreviewView`, a `FrameLayout`, a progress bar and
 * a toolbar by id into public final fields. The first id that comes back null ends the lookups
 * with a `NullPointerException` naming it. Only view references are held here; nothing in this
 * class starts a camera or attaches one to the `PreviewView`.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import fr.lantabex.pulsar.transfer.R;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

public final class TransferWeroQrCodeScannerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * CameraX `PreviewView` from `androidx.camera.view`; the lookup casts to it at assignment, so a
   * view of another type under this id throws `ClassCastException`.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private TransferWeroQrCodeScannerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull PreviewView previewView, @NonNull FrameLayout frame,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.previewView = previewView;
    this.frame = frame;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferWeroQrCodeScannerActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root itself, for example with
    // `setContentView`.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferWeroQrCodeScannerActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so `parent` only supplies layout params; with `attachToParent` true it
    // must be non-null, because `addView` is called on it directly.
    View root = inflater.inflate(R.layout.G0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferWeroQrCodeScannerActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.z;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.m0;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.G0;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.o2;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.L4;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a `ConstraintLayout` throws
      // at this cast.
      return new TransferWeroQrCodeScannerActivityBinding((ConstraintLayout) rootView, appBar,
          previewView, frame, progressBar, toolbar);
    }
    // If the app bar and preview are found but the frame is not, `id` holds the third id, and the
    // remaining two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
