/*
 * View binding for the contact_main_activity layout that holds only its root LinearLayout, with no
 * child views exposed. inflate builds the view tree and hands it to bind, which wraps it. Callers
 * reach the layout only through getRoot.
 */
package fr.lantabex.pulsar.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.lantabex.pulsar.contact.R;

/**
 * Binds the contact hub's screen header (layout contact_main_activity), as the navigation tutorial
 * draws it over its copy of the hub list.
 */
public final class ContactMainActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ContactMainActivityBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactMainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand, so root is the inflated view
        // and not the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.contact_main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactMainActivityBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root element to be a LinearLayout, or it throws
        // ClassCastException.
        return new ContactMainActivityBinding((LinearLayout) rootView);
    }
}
