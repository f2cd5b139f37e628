/*
 * Holds references to the nine required children of a ConstraintLayout-rooted layout: an app bar,
 * a toolbar, a scroll view, a card, three text views, an image and a button. bind looks them up in
 * a fixed order and builds the binding through the private constructor only when all are found.
 * The first absent id ends the search and is reported by name in a NullPointerException. There is
 * no inflate method, so the caller inflates the layout and passes its root in.
 */
package fr.lantabex.pulsar.profile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.profile.R;

public final class OrphanCnpInterstitialFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Every field is final and assigned once here, so a binding stays tied to one view tree for its
   * whole life.
   */
  private OrphanCnpInterstitialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView card,
      @NonNull TextView titleText, @NonNull ImageView iconView, @NonNull TextView bodyText,
      @NonNull TextView footerText, @NonNull ScrollView scrollView, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.card = card;
    this.titleText = titleText;
    this.iconView = iconView;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Several ids here, such as R.id.f, R.id.z, R.id.J0 and R.id.f1, are the same ones
   * InvestorProfileOverviewActivityBinding looks up, because R.id values are shared across a
   * module's layouts. Each binding still searches only inside its own rootView.
   */
  @NonNull
  public static OrphanCnpInterstitialFragmentBinding bind(@NonNull View rootView) {
    // id must be definitely assigned before any break can use it, and each step overwrites it just
    // before its lookup. For example, if the view with R.id.X is absent, the block exits with id
    // equal to R.id.X and the message names that resource.
    int id;
    missingId: {
      id = R.id.f;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.z;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.S;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.U;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.X;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.Z;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.J0;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.f1;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.g1;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a view that is not a ConstraintLayout throws
      // ClassCastException here even after every child was found.
      return new OrphanCnpInterstitialFragmentBinding((ConstraintLayout) rootView, appBarLayout,
          card, titleText, iconView, bodyText, footerText, scrollView, toolbar, actionButton);
    }
    // getResourceName throws Resources.NotFoundException for an id that names no resource. Every
    // id assigned above comes from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
