/*
 * Binds the layout that shows a transaction on a map. The ConstraintLayout root holds two
 * ImageViews, a FragmentContainerView for the map, title and subtitle texts, and a Divider. bind
 * resolves the six children in a fixed order and only then casts the root and calls the private
 * constructor, which fills the final fields. If any lookup returns null, the id being looked up at
 * that moment is converted to its resource name and thrown in a NullPointerException.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.accounts.R;
import fr.lantabex.pulsar.ui.widget.Divider;

/**
 * Layout binding to show a transaction on a map
 */
public final class TransactionMapFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Divider divider;
    @NonNull
    public final ImageView endIcon;
    /**
     * The binding exposes only the container view and adds no fragment to it.
     */
    @NonNull
    public final FragmentContainerView mapContainer;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow the lookup order in bind (start icon, map container, end icon, title,
     * subtitle, divider), not the field order, so positional arguments must match that sequence.
     */
    private TransactionMapFragmentBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView startIcon,
                                          @NonNull FragmentContainerView mapContainer,
                                          @NonNull ImageView endIcon,
                                          @NonNull TextView titleText,
                                          @NonNull TextView subtitleText,
                                          @NonNull Divider divider) {
        this.rootView = rootView;
        this.divider = divider;
        this.endIcon = endIcon;
        this.mapContainer = mapContainer;
        this.startIcon = startIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionMapFragmentBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a failure it holds the id that was not found.
        int id;
        missingId:
        {
            id = R.id.E;
            ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon != null) {
                id = R.id.L2;
                FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
                if (mapContainer != null) {
                    id = R.id.M2;
                    ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
                    if (endIcon != null) {
                        id = R.id.Q2;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.R2;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = R.id.q4;
                                // The Divider is looked up last, so R.id.q4 can be reported only
                                // when the five earlier views are all present.
                                Divider divider = ViewBindings.findChildViewById(rootView, id);
                                if (divider != null) {
                                    // The root is cast to ConstraintLayout only after all children
                                    // are found; a different root class throws ClassCastException
                                    // instead of the missing-view error.
                                    return new TransactionMapFragmentBinding((ConstraintLayout) rootView, startIcon, mapContainer, endIcon,
                                            titleText, subtitleText, divider);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
