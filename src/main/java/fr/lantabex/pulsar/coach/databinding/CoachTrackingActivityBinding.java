/*
 * Binds the coach_tracking_activity layout to its three views. inflate builds the layout without a
 * parent and hands it to bind. bind looks up the list, the full loader and the action loader, in
 * that order. The first view found missing stops the lookup and throws with that view's resource
 * name. The root must be a FrameLayout.
 */
package fr.lantabex.pulsar.coach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.coach.R;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/** The spending tracking screen: its list, the full loader and the loader shown over the list. */
public final class CoachTrackingActivityBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RecyclerView recyclerView;

    public final ContentLoadingProgressBar loader;

    public final ToasterLoadingProgressBar actionLoader;

    private CoachTrackingActivityBinding(FrameLayout rootView, RecyclerView recyclerView,
            ContentLoadingProgressBar loader, ToasterLoadingProgressBar actionLoader) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.loader = loader;
        this.actionLoader = actionLoader;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Gives no parent, so the root is not attached and no container's layout params apply.
     */
    public static CoachTrackingActivityBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.coach_tracking_activity, null, false));
    }

    public static CoachTrackingActivityBinding bind(View rootView) {
        // Holds the id currently looked up, so that after a break it names the view that was
        // missing.
        int id;
        // Each break jumps past the return to the error below. Only when all three views are found
        // does the block return.
        missingId: {
            id = R.id.coach_tracking_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.coach_tracking_loader;
            ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.coach_tracking_action_loader;
            ToasterLoadingProgressBar actionLoader = ViewBindings.findChildViewById(rootView, id);
            if (actionLoader == null) {
                break missingId;
            }
            // The cast throws when the root is not a FrameLayout.
            return new CoachTrackingActivityBinding((FrameLayout) rootView, recyclerView, loader, actionLoader);
        }
        // Reached only after a break. getResourceName turns the numeric id into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
