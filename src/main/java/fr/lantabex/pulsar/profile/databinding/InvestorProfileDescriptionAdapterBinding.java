/*
 * Maps an item layout, whose root is a ConstraintLayout, to its title text, body text and tag.
 * bind looks up the three children by ID, one after another. It returns a holder once all three
 * are found, or throws naming the first ID that is absent. No inflate helper is declared, so
 * callers must inflate the layout themselves and pass its root.
 */
package fr.lantabex.pulsar.profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.profile.R;
import fr.lantabex.pulsar.ui.widget.Tag;

public final class InvestorProfileDescriptionAdapterBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Final fields set once by the private constructor, each referring to a child of rootView
     * found during bind.
     */
    public final TextView titleText;

    public final TextView bodyText;

    public final Tag tag;

    private InvestorProfileDescriptionAdapterBinding(ConstraintLayout rootView,
            TextView titleText, TextView bodyText, Tag tag) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.tag = tag;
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
     * Associer une instance existante de InvestorProfileDescriptionAdapterBinding provenant de la méthode LayoutInflater.inflate.
     */
    public static InvestorProfileDescriptionAdapterBinding bind(View rootView) {
        // Chaque vue enfant requise doit exister ; sinon l'identifiant manquant est signalé.
        int id;
        // Breaking out of the labeled block leaves id holding the failing lookup's ID; for
        // example, if the title is found but the body is not, id is the body's ID when the error
        // is built.
        missingId: {
            id = R.id.w;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.x0;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.A0;
            Tag tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            // The root is cast only after all three children exist, so a root that is not a
            // ConstraintLayout fails with ClassCastException, not the missing-ID exception.
            return new InvestorProfileDescriptionAdapterBinding((ConstraintLayout) rootView,
                    titleText, bodyText, tag);
        }
        // Converts the numeric ID into its resource name so the exception message identifies which
        // child view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
