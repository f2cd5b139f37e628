/*
 * Binds a tabbed screen's layout. `inflate` builds the views and passes the root to `bind`. `bind`
 * resolves four required children by id, in order: app bar, `ViewPager2`, `TabLayout`, toolbar. It
 * keeps them in public final fields. The first id that resolves to null ends the lookups with a
 * `NullPointerException` carrying its resource name. The tab strip and pager are only held here;
 * nothing in this class connects them.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import fr.lantabex.pulsar.transfer.R;

public final class TransferWeroMoneyRequestHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private TransferWeroMoneyRequestHistoryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferWeroMoneyRequestHistoryActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add `getRoot` to a window or view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferWeroMoneyRequestHistoryActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater only uses `parent` for layout params; with
    // `attachToParent` true, `parent` must be non-null because `addView` is called on it directly.
    View root = inflater.inflate(R.layout.C0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferWeroMoneyRequestHistoryActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.y;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.E1;
      // The generic lookup casts at this assignment, so a view under this id that is not a
      // `ViewPager2` throws `ClassCastException` here, before the null check.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.N3;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.L4;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all four views found; `rootView` must be a `ConstraintLayout` or the
      // cast throws.
      return new TransferWeroMoneyRequestHistoryActivityBinding((ConstraintLayout) rootView, appBar,
          viewPager, tabLayout, toolbar);
    }
    // With the first three found and the toolbar missing, `id` still holds the toolbar's id, and
    // that resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
