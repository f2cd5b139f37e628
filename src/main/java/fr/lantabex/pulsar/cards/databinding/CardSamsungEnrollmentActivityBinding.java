/*
 * Inflates and binds the Samsung enrollment activity layout. inflate builds the view tree,
 * optionally adds it to a parent, and hands it to bind. bind finds the toolbar and wraps it with
 * the LinearLayout root.
 */
package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.R;

/** A {@link ViewBinding} of the layout card_samsung_enrollment_activity. */
public final class CardSamsungEnrollmentActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final Toolbar toolbar;

  private CardSamsungEnrollmentActivityBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar) {
    this.root = root;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardSamsungEnrollmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSamsungEnrollmentActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout's own root rather than the parent,
    // and the attach happens below.
    View root = inflater.inflate(R.layout.card_samsung_enrollment_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSamsungEnrollmentActivityBinding bind(@NonNull View view) {
    Toolbar toolbar = view.findViewById(R.id.toolbar);
    // A missing toolbar fails here, at bind time, instead of at first use.
    if (toolbar == null) throw new NullPointerException("Missing view R.id.toolbar");
    return new CardSamsungEnrollmentActivityBinding((LinearLayout) view, toolbar);
  }
}
