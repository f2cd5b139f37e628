/*
 * Binds a LinearLayout root holding a title and a description TextView. Both inflate overloads
 * create the view from one layout resource and funnel into bind. bind looks up the description
 * first, then the title, and throws a NullPointerException naming the first missing id. The
 * overlay bindings in this package call bind on an included view to nest this one.
 */
package fr.lantabex.pulsar.appcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.appcommon.R;

public final class AppTutorialDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    private AppTutorialDescriptionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView description, @NonNull TextView title) {
        this.root = rootView;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Builds a detached view: with no parent, the root's layout attributes are not turned into
     * layout params and nothing is attached.
     */
    @NonNull
    public static AppTutorialDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppTutorialDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here; attaching happens separately below,
        // because inflating with attach set returns the parent instead of the new root.
        View root = inflater.inflate(R.layout.d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppTutorialDescriptionBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.v;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.e0;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A rootView that is not a LinearLayout throws ClassCastException here, after both
            // text views were found.
            return new AppTutorialDescriptionBinding((LinearLayout) rootView, description, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
