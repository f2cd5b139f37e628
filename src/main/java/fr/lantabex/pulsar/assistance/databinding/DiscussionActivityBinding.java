/*
 * Binds the discussion screen: a ConstraintLayout root, its app bar and toolbar, a message list,
 * an input area made of a card, a nested container and a text field, two image buttons and a
 * divider. inflate builds the tree from discussion_activity and bind resolves nine children by id
 * in a fixed order. The first absent child stops binding with an exception naming its id. All
 * fields are final and set once.
 */
package fr.lantabex.pulsar.assistance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import fr.lantabex.pulsar.assistance.R;

public final class DiscussionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputEditText messageInput;

  @NonNull
  public final ImageView attachButton;

  @NonNull
  public final MaterialCardView inputCard;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind or inflate with every child already found.
   */
  private DiscussionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView backButton,
      @NonNull TextInputEditText messageInput, @NonNull ImageView attachButton,
      @NonNull MaterialCardView inputCard, @NonNull ConstraintLayout inputContainer,
      @NonNull RecyclerView messageList, @NonNull View divider,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.messageInput = messageInput;
    this.attachButton = attachButton;
    this.inputCard = inputCard;
    this.inputContainer = inputContainer;
    this.messageList = messageList;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, which suits setting the root as an activity's
   * content view.
   */
  @NonNull
  public static DiscussionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same result as bind on a freshly inflated tree, plus an optional addView onto parent.
   */
  @NonNull
  public static DiscussionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discussion_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in sequence. For example, if discussion_app_bar through input_container are
   * present but recycler_view is absent, seven checks run and the message names recycler_view.
   * divider and toolbar are then never looked up.
   */
  @NonNull
  public static DiscussionActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The app bar here is found under discussion_app_bar, not the app_bar id that the fragment
      // layouts use.
      id = R.id.discussion_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.attach_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextInputEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageView attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.input_card;
      MaterialCardView inputCard = ViewBindings.findChildViewById(rootView, id);
      if (inputCard == null) {
        break missingId;
      }

      id = R.id.input_container;
      // inputContainer is a ConstraintLayout nested below the root, distinct from rootView. Moving
      // the input area into the root would make this lookup fail.
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      // Held as a plain View, so the divider may be any widget class.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top element to be a ConstraintLayout.
      return new DiscussionActivityBinding((ConstraintLayout) rootView, appBar, backButton,
          messageInput, attachButton, inputCard, inputContainer, messageList, divider, toolbar);
    }
    // The failing id's full resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
