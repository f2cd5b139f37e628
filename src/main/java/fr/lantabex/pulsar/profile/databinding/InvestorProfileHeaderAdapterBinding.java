/*
 * Maps a header item layout, whose root is a LinearLayout, to its title and subtitle text views.
 * bind looks up both children by ID, the title first. It returns a holder when both are present,
 * or throws naming the first absent ID. Callers inflate the layout themselves and pass its root,
 * since no inflate helper is declared.
 */
package fr.lantabex.pulsar.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.profile.R;

public final class InvestorProfileHeaderAdapterBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Final fields set once by the private constructor, each pointing at a child of the
     * LinearLayout root.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    private InvestorProfileHeaderAdapterBinding(LinearLayout rootView,
            TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Renvoie la vue racine de ce BinderView.
     *
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Associer une instance existante de InvestorProfileHeaderAdapterBinding provenant de la méthode LayoutInflater.inflate.
     */
    public static InvestorProfileHeaderAdapterBinding bind(View rootView) {
        // Chaque vue enfant requise doit exister ; sinon l'identifiant manquant est signalé.
        int id;
        // Breaking out of the labeled block keeps the failing ID in id; if the title is found but
        // the subtitle is not, the error names the subtitle's ID.
        missingId: {
            id = R.id.z0;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.B0;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both children are found, so a root of
            // the wrong type throws ClassCastException here.
            return new InvestorProfileHeaderAdapterBinding((LinearLayout) rootView, titleText,
                    subtitleText);
        }
        // The integer ID is translated to its resource name so the exception tells which required
        // child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
