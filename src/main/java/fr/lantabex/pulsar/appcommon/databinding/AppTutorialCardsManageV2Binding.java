/*
 * Binds a screen rooted at a ConstraintLayout that holds an app bar, a toolbar, a card, a pager, a
 * scroll view, a button, a shimmer container, two frame layouts and two plain views. inflate
 * creates the root from a layout resource, optionally attaches it, then hands it to bind. bind
 * resolves twelve children in a fixed order and stops at the first missing id with a
 * NullPointerException naming it. Callers get every child as a final field and the root through
 * getRoot.
 */
package fr.lantabex.pulsar.appcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.appcommon.R;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

public final class AppTutorialCardsManageV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialCardView card;

    /**
     * A ConstraintLayout child found by id, a separate object from the root ConstraintLayout
     * returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final FrameLayout emptyState;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final View divider;

    @NonNull
    public final View spacer;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ShimmeringFrameLayout shimmer;

    @NonNull
    public final MaterialToolbar toolbar;

    private AppTutorialCardsManageV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull MaterialCardView card,
            @NonNull ConstraintLayout content, @NonNull FrameLayout emptyState,
            @NonNull FrameLayout frame, @NonNull MaterialButton button, @NonNull ScrollView scroll,
            @NonNull View divider, @NonNull View spacer, @NonNull ViewPager2 pager,
            @NonNull ShimmeringFrameLayout shimmer, @NonNull MaterialToolbar toolbar) {
        this.root = rootView;
        this.appBar = appBar;
        this.card = card;
        this.content = content;
        this.emptyState = emptyState;
        this.frame = frame;
        this.button = button;
        this.scroll = scroll;
        this.divider = divider;
        this.spacer = spacer;
        this.pager = pager;
        this.shimmer = shimmer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with the parent but without attaching, so the parent still supplies layout params
     * for the root; with attachToParent true and a null parent, parent.addView throws a
     * NullPointerException.
     */
    @NonNull
    public static AppTutorialCardsManageV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below because inflating with attach set would return the
        // parent, not the new root that bind needs.
        View root = inflater.inflate(R.layout.b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child id throws while the inflated view already
        // sits in the parent.
        return bind(root);
    }

    /**
     * Lookups run in a different order from the fields and constructor parameters: appBar, card,
     * content, emptyState, scroll, pager, button, frame, divider, spacer, shimmer, toolbar; the
     * first null stops the block and leaves the rest unchecked.
     */
    @NonNull
    public static AppTutorialCardsManageV2Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.a;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.f;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.g;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.h;
            FrameLayout emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = R.id.i;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.j;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.k;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.z;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.Q;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.V;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.a0;
            ShimmeringFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = R.id.h0;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not the lookup order; emptyState
            // and frame share a type, as do divider and spacer, so swapping either pair would
            // still compile but put each view in the other's field. A rootView that is not a
            // ConstraintLayout throws ClassCastException here.
            return new AppTutorialCardsManageV2Binding((ConstraintLayout) rootView, appBar, card,
                    content, emptyState, frame, button, scroll, divider, spacer, pager, shimmer,
                    toolbar);
        }
        // For example, if the scroll lookup fails, id holds that view's id, appBar through
        // emptyState were already found, and pager through toolbar were never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
