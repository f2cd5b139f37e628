/*
 * Maps a dialog layout, whose root is a ConstraintLayout, to a button and five text views. The
 * inflate overloads create the view from the layout resource, optionally attach it to a parent,
 * and then delegate to bind. bind looks up each child by ID in order, returns a holder once all
 * are found, or throws naming the first ID that is absent.
 */
package fr.lantabex.pulsar.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.lantabex.pulsar.login.R;

public final class NoProviderDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and points into the tree under rootView, so the binding is valid
     * only as long as that view hierarchy is in use.
     */
    public final MaterialButton button;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final TextView footerText;

    private NoProviderDialogBinding(ConstraintLayout rootView,
            MaterialButton button, TextView titleText,
            TextView messageText, TextView subtitleText,
            TextView detailText, TextView footerText) {
        this.rootView = rootView;
        this.button = button;
        this.titleText = titleText;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    /**
     * Renvoie la vue racine de ce BinderView.
     *
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate une nouvelle vue binderView à partir d'une ressource de mise en page.
     */
    public static NoProviderDialogBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so no parent-supplied layout parameters are
        // applied to the inflated root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate une nouvelle vue binderView à partir d'une ressource de mise en page.
     */
    public static NoProviderDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation always passes attach as false so the inflater returns the layout's own root;
        // if it attached, it would return the parent instead, and bind would look for children in
        // the wrong view.
        View root = inflater.inflate(R.layout.P, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Associer une instance existante de NoProviderDialogBinding provenant de la méthode LayoutInflater.inflate.
     */
    public static NoProviderDialogBinding bind(View rootView) {
        // Chaque vue enfant requise doit exister ; sinon l'identifiant manquant est signalé.
        int id;
        // Any null lookup breaks out of the block with id set to the failing ID; only when all six
        // children resolve does control reach the constructor call.
        missingId: {
            id = R.id.c;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.f;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.k0;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.W0;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.Y1;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.r2;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout last, after all children are found, so a root
            // of the wrong type surfaces as ClassCastException, not as a missing-ID error.
            return new NoProviderDialogBinding((ConstraintLayout) rootView, button, titleText,
                    messageText, subtitleText, detailText, footerText);
        }
        // The numeric ID is resolved to its resource name, so the exception message names the
        // absent view, e.g. the footer text ID if only that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
