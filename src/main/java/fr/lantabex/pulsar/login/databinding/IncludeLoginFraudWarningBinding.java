/*
 * Maps a fraud-warning layout, whose root is a ConstraintLayout, to typed references for its
 * button, card, image, title and body text views, scroll view and tag. The static bind method
 * looks up each child by resource ID in a fixed order and stops at the first one not found. It
 * then either builds a holder whose fields are all final, or throws an exception naming the
 * missing ID. Callers must pass a view already inflated from the matching layout, because no
 * inflate helper is declared here.
 */
package fr.lantabex.pulsar.login.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.login.R;
import fr.lantabex.pulsar.ui.widget.Tag;

public final class IncludeLoginFraudWarningBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * All public view fields are final and set once by the private constructor, so a binding keeps
     * pointing at the same child views for its whole life.
     */
    public final MaterialButton button;

    public final MaterialCardView card;

    public final ImageView image;

    public final TextView titleText;

    public final ScrollView scrollView;

    public final Tag tag;

    public final TextView bodyText;

    /**
     * The constructor is private, so bind is the only way to build an instance, and each argument
     * it receives has already passed its null check.
     */
    private IncludeLoginFraudWarningBinding(ConstraintLayout rootView,
            MaterialButton button, MaterialCardView card,
            ImageView image, TextView titleText,
            ScrollView scrollView, Tag tag, TextView bodyText) {
        this.rootView = rootView;
        this.button = button;
        this.card = card;
        this.image = image;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.tag = tag;
        this.bodyText = bodyText;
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
     * Associer une instance existante de IncludeLoginFraudWarningBinding provenant de la méthode LayoutInflater.inflate.
     */
    public static IncludeLoginFraudWarningBinding bind(View rootView) {
        // Chaque vue enfant requise doit exister ; sinon l'identifiant manquant est signalé.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path while id still
        // holds the ID that failed; reaching the return means all seven children were found.
        missingId: {
            id = R.id.z;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Lookups run in this order, so if several children are absent only the first one, in
            // this sequence, is reported.
            id = R.id.n0;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.R0;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.m1;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.c2;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.p2;
            Tag tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.r2;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a ConstraintLayout; a root of another type
            // throws ClassCastException here instead of a missing-ID error.
            return new IncludeLoginFraudWarningBinding((ConstraintLayout) rootView, button, card,
                    image, titleText, scrollView, tag, bodyText);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so if the tag
        // lookup fails, for example, the message carries the tag's resource name instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
