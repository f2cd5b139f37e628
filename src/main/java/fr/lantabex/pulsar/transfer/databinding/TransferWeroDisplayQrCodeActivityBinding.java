/*
 * Binds the screen that shows a QR code: a ConstraintLayout root with an app bar and toolbar, a
 * scroll view, content layout, a card holding the QR image and its container, a loading bar, three
 * text views, a primary button and a nested tertiary-button binding. inflate creates R.layout.v0
 * and hands its root to bind; bind resolves thirteen ids in a fixed order and either returns a
 * fully populated binding or throws a NullPointerException naming the first missing id.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.transfer.R;
import fr.lantabex.pulsar.ui.databinding.ListItemTertiaryButtonBinding;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

public final class TransferWeroDisplayQrCodeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialCardView qrCard;

  @NonNull
  public final LinearLayout qrContainer;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds a nested binding built from the view with id R.id.B, not the view itself.
   */
  @NonNull
  public final ListItemTertiaryButtonBinding tertiaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters follow bind's lookup order, not field order; several share a type (three TextViews,
   * two LinearLayouts), so swapping two of them in a call compiles but wires the wrong views.
   */
  private TransferWeroDisplayQrCodeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ListItemTertiaryButtonBinding tertiaryButton,
      @NonNull LinearLayout contentLayout, @NonNull MaterialButton primaryButton,
      @NonNull TextView messageText, @NonNull MaterialCardView qrCard,
      @NonNull ContentLoadingProgressBar loadingBar, @NonNull LinearLayout qrContainer,
      @NonNull ImageView qrImage, @NonNull ScrollView scrollView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.loadingBar = loadingBar;
    this.messageText = messageText;
    this.primaryButton = primaryButton;
    this.qrCard = qrCard;
    this.qrContainer = qrContainer;
    this.qrImage = qrImage;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.tertiaryButton = tertiaryButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferWeroDisplayQrCodeActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and has no parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferWeroDisplayQrCodeActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching happens below via addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.v0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferWeroDisplayQrCodeActivityBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the code after the labelled block can report which view
    // was missing.
    int id;
    missingId: {
      id = R.id.z;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.B;
      View tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before the remaining eleven
      // lookups run.
      ListItemTertiaryButtonBinding binding_tertiaryButton = ListItemTertiaryButtonBinding.bind(tertiaryButton);

      id = R.id.C;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.u0;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.U0;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.d1;
      MaterialCardView qrCard = ViewBindings.findChildViewById(rootView, id);
      if (qrCard == null) {
        break missingId;
      }

      id = R.id.o2;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.r3;
      LinearLayout qrContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.s3;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.X3;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // R.id.A4 is also the title id in TitleAndSubtitleItemBinding; here it is read as titleText.
      id = R.id.A4;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.E4;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.L4;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast of the root to ConstraintLayout
      // happens last.
      return new TransferWeroDisplayQrCodeActivityBinding((ConstraintLayout) rootView, appBar,
          binding_tertiaryButton, contentLayout, primaryButton, messageText, qrCard, loadingBar,
          qrContainer, qrImage, scrollView, titleText, subtitleText, toolbar);
    }
    // getResourceName turns the failing id into its resource name, e.g. when R.id.s3 is absent the
    // message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
