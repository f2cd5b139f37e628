/*
 * Binds a screen rooted at a MotionLayout that holds a toolbar, a title, a tab strip, a pager, a
 * loading progress bar, a divider and a spacer view. inflate builds the root from a layout
 * resource, attaches it only when asked, and passes it to bind. bind resolves the seven children
 * in field order and throws a NullPointerException naming the first missing id. On success every
 * child is kept as a final field and the MotionLayout is returned by getRoot.
 */
package fr.lantabex.pulsar.appcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import fr.lantabex.pulsar.appcommon.R;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.Divider;

public final class AppTutorialSubscriptionManagementV2Binding implements ViewBinding {
    @NonNull
    private final MotionLayout root;

    @NonNull
    public final Divider divider;

    @NonNull
    public final View spacer;

    @NonNull
    public final ContentLoadingProgressBar progress;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialToolbar toolbar;

    private AppTutorialSubscriptionManagementV2Binding(@NonNull MotionLayout rootView,
            @NonNull Divider divider, @NonNull View spacer,
            @NonNull ContentLoadingProgressBar progress, @NonNull ViewPager2 pager,
            @NonNull TabLayout tabs, @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
        this.root = rootView;
        this.divider = divider;
        this.spacer = spacer;
        this.progress = progress;
        this.pager = pager;
        this.tabs = tabs;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return root;
    }

    /**
     * There is no parent-less overload, so callers pass null and false themselves for a detached
     * view; passing true with a null parent makes addView throw a NullPointerException.
     */
    @NonNull
    public static AppTutorialSubscriptionManagementV2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below because inflating with attach set would return the
        // parent instead of the new root that bind needs.
        View root = inflater.inflate(R.layout.i, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // An exception from bind comes after any attach, leaving the inflated view in the parent.
        return bind(root);
    }

    @NonNull
    public static AppTutorialSubscriptionManagementV2Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.x;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.C;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.F;
            ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.U;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.d0;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.e0;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.h0;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A rootView that is not a MotionLayout throws ClassCastException here, and only after
            // all seven children were found.
            return new AppTutorialSubscriptionManagementV2Binding((MotionLayout) rootView, divider,
                    spacer, progress, pager, tabs, title, toolbar);
        }
        // For example, if the tabs lookup returns null, the divider, spacer, progress bar and
        // pager were found, id holds the tabs id, and title and toolbar were never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
