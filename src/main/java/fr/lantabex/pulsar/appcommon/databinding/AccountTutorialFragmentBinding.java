/*
 * Holds typed references to the views of a layout whose root is a FrameLayout. The views are found
 * by id once, in bind, and kept in final fields. Three of the four children are included layouts,
 * and each is wrapped through its own binding's bind. bind looks the ids up in a fixed order and
 * stops at the first one missing, naming it in the exception it throws.
 */
package fr.lantabex.pulsar.appcommon.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.appcommon.R;

/**
 * Binds the screen of a step of the Wero tutorial (layout account_tutorial_fragment): the mocked
 * screen's container, the bottom navigation, the highlight layer and the tutorial's texts.
 */
public final class AccountTutorialFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final BottomNavigationBinding bottomNavigation;

    @NonNull
    public final AccountTutorialHighlightLayoutBinding highlightLayout;

    @NonNull
    public final AccountTutorialOverlayBinding tutorial;

    /**
     * Private: bind is the only way to build one, so every field is known to be non-null.
     */
    private AccountTutorialFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull BottomNavigationBinding bottomNavigation,
            @NonNull AccountTutorialHighlightLayoutBinding highlightLayout,
            @NonNull AccountTutorialOverlayBinding tutorial) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.bottomNavigation = bottomNavigation;
        this.highlightLayout = highlightLayout;
        this.tutorial = tutorial;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountTutorialFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block sends any missing view to one throw. id is set before each lookup, so
        // after a break it holds the id that was not found.
        missingId: {
            id = R.id.fragment_container;
            // findChildViewById looks inside the root's child views, so a view may sit deeper than
            // a direct child, but the root itself is not matched.
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.bottom_navigation;
            View bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }
            id = R.id.highlight_layout;
            View highlightLayout = ViewBindings.findChildViewById(rootView, id);
            if (highlightLayout == null) {
                break missingId;
            }
            id = R.id.tutorial;
            View tutorial = ViewBindings.findChildViewById(rootView, id);
            if (tutorial == null) {
                break missingId;
            }
            // The root is cast without a check, so a root of another type fails here with
            // ClassCastException even though all four ids were found.
            return new AccountTutorialFragmentBinding((FrameLayout) rootView, fragmentContainer,
                    BottomNavigationBinding.bind(bottomNavigation),
                    AccountTutorialHighlightLayoutBinding.bind(highlightLayout),
                    AccountTutorialOverlayBinding.bind(tutorial));
        }
        // Reached only through a break. If the container is found but the bottom navigation is
        // not, the message names bottom_navigation as a full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
