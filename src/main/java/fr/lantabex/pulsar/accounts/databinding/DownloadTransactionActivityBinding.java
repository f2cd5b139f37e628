/*
 * Binds the transaction-download activity layout, rooted at a ConstraintLayout, to its app bar,
 * pager, tab strip and toolbar. inflate builds the view tree from R.layout.z0 and hands it to
 * bind. bind finds the four children in that order and throws, naming the first one missing.
 * Callers either use inflate to create and bind in one step, or call bind on a view tree they have
 * already inflated.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import fr.lantabex.pulsar.accounts.R;

public final class DownloadTransactionActivityBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppBarLayout appBar;

  public final ViewPager2 pager;

  public final TabLayout tabs;

  public final MaterialToolbar toolbar;

  private DownloadTransactionActivityBinding(ConstraintLayout root, AppBarLayout appBar,
      ViewPager2 pager, TabLayout tabs, MaterialToolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, delegating to the three-argument form.
   */
  public static DownloadTransactionActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DownloadTransactionActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so that LayoutInflater can build layout params
    // from it without adding the view. The explicit addView below does the attaching, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DownloadTransactionActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.V;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.u3;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.M4;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.Z4;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DownloadTransactionActivityBinding((ConstraintLayout) rootView, appBar, pager,
          tabs, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
