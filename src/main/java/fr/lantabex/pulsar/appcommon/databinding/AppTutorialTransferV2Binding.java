/*
 * Holds typed references to the root ConstraintLayout and six child views of the
 * app_tutorial_transfer_v2 layout, so callers skip repeated id lookups. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind resolves each child by id and
 * throws if any one is absent. The fields are final and set once by the private constructor, so a
 * binding keeps pointing at the tree it was bound to.
 */
package fr.lantabex.pulsar.appcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import fr.lantabex.pulsar.appcommon.R;
import fr.lantabex.pulsar.transfer.ui.widget.edittext.AmountTransferEditTextLayout;

public final class AppTutorialTransferV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final View footerView;

  @NonNull
  public final RecyclerView tutorialList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AmountTransferEditTextLayout amountInput;

  @NonNull
  public final TextView titleText;

  /**
   * Called only from bind, after every lookup has returned a view, so none of the stored
   * references is null.
   */
  private AppTutorialTransferV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View headerView, @NonNull View footerView, @NonNull RecyclerView tutorialList,
      @NonNull MaterialToolbar toolbar, @NonNull AmountTransferEditTextLayout amountInput,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.footerView = footerView;
    this.tutorialList = tutorialList;
    this.toolbar = toolbar;
    this.amountInput = amountInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false to the inflater even when attachToParent is true, so inflate returns the layout's
   * own root rather than parent, which bind needs. The parent is still given so the root can take
   * its layout params from it. The root is then added to parent by hand when asked.
   */
  @NonNull
  public static AppTutorialTransferV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_tutorial_transfer_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in a fixed order, and the first failure stops the rest. For example, if
   * all children are present but title_text, every earlier check passes and the message names
   * title_text. The root is cast to ConstraintLayout only after all lookups succeed.
   */
  @NonNull
  public static AppTutorialTransferV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.tutorial_list;
      RecyclerView tutorialList = ViewBindings.findChildViewById(rootView, id);
      if (tutorialList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.amount_input;
      AmountTransferEditTextLayout amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AppTutorialTransferV2Binding((ConstraintLayout) rootView, headerView, footerView,
          tutorialList, toolbar, amountInput, titleText);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
