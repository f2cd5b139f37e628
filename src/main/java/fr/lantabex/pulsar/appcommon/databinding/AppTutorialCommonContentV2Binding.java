/*
 * Binds a LinearLayout root that contains a bottom navigation include and a FrameLayout container.
 * bind finds the include's view and hands it to BottomNavigationBinding.bind, so the nested
 * binding is built before the container is checked. The root doubles as the content field.
 */
package fr.lantabex.pulsar.appcommon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.appcommon.R;

public final class AppTutorialCommonContentV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final BottomNavigationBinding bottomNavigation;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final FrameLayout container;

    private AppTutorialCommonContentV2Binding(@NonNull LinearLayout rootView,
            @NonNull BottomNavigationBinding bottomNavigation, @NonNull LinearLayout content,
            @NonNull FrameLayout container) {
        this.root = rootView;
        this.bottomNavigation = bottomNavigation;
        this.content = content;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppTutorialCommonContentV2Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.e;
            View bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }
            // The include is kept as its own binding, giving callers typed access to its children
            // through bottomNavigation rather than a bare View.
            BottomNavigationBinding bindingBottomNavigation = BottomNavigationBinding.bind(bottomNavigation);

            // A rootView that is not a LinearLayout throws ClassCastException here, before the
            // container lookup; the same cast object later fills both root and content.
            LinearLayout content = (LinearLayout) rootView;

            id = R.id.s0;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            return new AppTutorialCommonContentV2Binding(content,
                    bindingBottomNavigation, content, container);
        }
        // Only a missing bottom navigation or container id reaches this point; anything thrown
        // inside the nested bind propagates from that call instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
