/*
 * Wraps an inflated view whose root is a FrameLayout and which holds a TutorialOverlay child, and
 * exposes that child as a typed field. bind looks the child up once and either returns the binding
 * or throws, so no holder of a binding ever sees a missing overlay.
 */
package fr.lantabex.pulsar.appcommon.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.appcommon.R;
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay;

/**
 * Binds the highlight layer of the Wero tutorial (layout account_tutorial_highlight_layout).
 */
public final class AccountTutorialHighlightLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TutorialOverlay highlighterView;

    private AccountTutorialHighlightLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull TutorialOverlay highlighterView) {
        this.rootView = rootView;
        this.highlighterView = highlighterView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountTutorialHighlightLayoutBinding bind(@NonNull View rootView) {
        // The id is kept in a variable so the error message can name the resource that was not
        // found.
        int id = R.id.highlighter_view;
        TutorialOverlay highlighterView = ViewBindings.findChildViewById(rootView, id);
        if (highlighterView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must itself be a FrameLayout, or this cast fails.
        return new AccountTutorialHighlightLayoutBinding((FrameLayout) rootView, highlighterView);
    }
}
