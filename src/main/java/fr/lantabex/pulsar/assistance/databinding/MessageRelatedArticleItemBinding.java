/*
 * Binds a related-article item: a LinearLayout root, exposed again as contentLayout, holding a
 * title and an article container found by id. bind throws naming the first of those two ids that
 * is missing.
 */
package fr.lantabex.pulsar.assistance.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.assistance.R;

public final class MessageRelatedArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout articleContainer;

  private MessageRelatedArticleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
      @NonNull LinearLayout articleContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.articleContainer = articleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The two lookups run in order, so if both are absent only article_title is reported.
   */
  @NonNull
  public static MessageRelatedArticleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Taken straight from the root before any lookup. A root that is not a LinearLayout
      // therefore fails with ClassCastException ahead of the missing-view check.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.article_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // articleContainer is a LinearLayout nested below the root, separate from contentLayout.
      id = R.id.article_container;
      LinearLayout articleContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleContainer == null) {
        break missingId;
      }

      return new MessageRelatedArticleItemBinding((LinearLayout) rootView, contentLayout, titleText,
          articleContainer);
    }
    // id holds the failed lookup, article_title or article_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
