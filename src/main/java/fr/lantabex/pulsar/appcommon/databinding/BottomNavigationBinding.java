/*
 * Wraps an inflated FrameLayout root and exposes its BottomNavigationView child as a typed field.
 * Instances are built only through bind, which finds the child by id or throws.
 */
package fr.lantabex.pulsar.appcommon.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fr.lantabex.pulsar.appcommon.R;

/**
 * Binds the app's bottom navigation as the tutorials show it (layout app_tutorial_bottom_navigation).
 */
public final class BottomNavigationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BottomNavigationView navigationView;

    private BottomNavigationBinding(@NonNull FrameLayout rootView,
            @NonNull BottomNavigationView navigationView) {
        this.rootView = rootView;
        this.navigationView = navigationView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavigationBinding bind(@NonNull View rootView) {
        // Held in a variable so that, when the lookup finds nothing, the exception can name the
        // missing resource instead of failing later on a null field.
        int id = R.id.navigationView;
        BottomNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
        if (navigationView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root passed in must be the FrameLayout itself; any other view type fails this cast.
        return new BottomNavigationBinding((FrameLayout) rootView, navigationView);
    }
}
