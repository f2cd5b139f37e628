/*
 * Binds a ConstraintLayout root that holds two ViewStub placeholders and an overlay view. bind
 * looks them up in the order primary stub, secondary stub, overlay, and stops at the first missing
 * id with a NullPointerException naming it. Otherwise it passes all three to the constructor.
 */
package fr.lantabex.pulsar.appcommon.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.appcommon.R;

public final class AppTutorialFragmentV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View overlay;

    /**
     * Holds the stub itself; a ViewStub removes itself from its parent once inflated, so this
     * reference does not point at the inflated content.
     */
    @NonNull
    public final ViewStub primaryStub;

    @NonNull
    public final ViewStub secondaryStub;

    private AppTutorialFragmentV2Binding(@NonNull ConstraintLayout rootView, @NonNull View overlay,
            @NonNull ViewStub primaryStub, @NonNull ViewStub secondaryStub) {
        this.root = rootView;
        this.overlay = overlay;
        this.primaryStub = primaryStub;
        this.secondaryStub = secondaryStub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflated stubs leave the hierarchy, so binding after a stub has been inflated can find
     * nothing under its id and throw.
     */
    @NonNull
    public static AppTutorialFragmentV2Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.u;
            ViewStub primaryStub = ViewBindings.findChildViewById(rootView, id);
            if (primaryStub == null) {
                break missingId;
            }

            id = R.id.T;
            ViewStub secondaryStub = ViewBindings.findChildViewById(rootView, id);
            if (secondaryStub == null) {
                break missingId;
            }

            id = R.id.j0;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            // The constructor takes overlay first, unlike the lookup order; a rootView that is not
            // a ConstraintLayout throws ClassCastException here.
            return new AppTutorialFragmentV2Binding((ConstraintLayout) rootView, overlay,
                    primaryStub, secondaryStub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
