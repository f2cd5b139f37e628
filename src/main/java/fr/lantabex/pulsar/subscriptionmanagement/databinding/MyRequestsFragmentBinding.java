/*
 * A view binding that looks up the requests screen's title, loading placeholder and list under its
 * LinearLayout root, failing with the first missing view's resource name.
 */
package fr.lantabex.pulsar.subscriptionmanagement.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.subscriptionmanagement.R;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

/** Binds the requests screen (layout my_requests_fragment): its title, loading placeholder and list. */
public final class MyRequestsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView myRequestsTitle;

    @NonNull
    public final ShimmeringFrameLayout shimmeringLayout;

    @NonNull
    public final RecyclerView myRequestItems;

    private MyRequestsFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView myRequestsTitle, @NonNull ShimmeringFrameLayout shimmeringLayout,
            @NonNull RecyclerView myRequestItems) {
        this.rootView = rootView;
        this.myRequestsTitle = myRequestsTitle;
        this.shimmeringLayout = shimmeringLayout;
        this.myRequestItems = myRequestItems;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyRequestsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view being
        // sought, so the code after it can name that view.
        missingId: {
            id = R.id.myRequestsTitle;
            TextView myRequestsTitle = ViewBindings.findChildViewById(rootView, id);
            if (myRequestsTitle == null) {
                break missingId;
            }
            // For example, with the title found and shimmeringLayout missing, the block exits here
            // and the message names shimmeringLayout; myRequestItems is never searched.
            id = R.id.shimmeringLayout;
            ShimmeringFrameLayout shimmeringLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmeringLayout == null) {
                break missingId;
            }
            id = R.id.myRequestItems;
            RecyclerView myRequestItems = ViewBindings.findChildViewById(rootView, id);
            if (myRequestItems == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws.
            return new MyRequestsFragmentBinding((LinearLayout) rootView, myRequestsTitle,
                    shimmeringLayout, myRequestItems);
        }
        // Reached only by a break; getResourceName turns the numeric id into its full name, of the
        // form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
