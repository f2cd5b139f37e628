/*
 * Maps a screen layout, whose root is a ConstraintLayout, to its app bar, toolbar, card, recycler
 * view, two buttons and a content layout. The inflate overloads create the view from the layout
 * resource, optionally attach it to a parent, and delegate to bind. bind resolves the children by
 * ID in a fixed order and returns a holder, or throws naming the first absent ID. contentLayout is
 * not a looked-up child: it is the root itself.
 */
package fr.lantabex.pulsar.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.profile.R;

public final class InvestorProfileDetailActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and refers into the hierarchy under rootView, set exactly
     * once when bind succeeds.
     */
    public final AppBarLayout appBar;

    public final MaterialButton button;

    public final MaterialCardView card;

    /**
     * Refers to the same object as rootView, because bind assigns the root to it rather than
     * searching for a child.
     */
    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    public final MaterialButton secondaryButton;

    private InvestorProfileDetailActivityBinding(ConstraintLayout rootView,
            AppBarLayout appBar, MaterialButton button,
            MaterialCardView card, ConstraintLayout contentLayout,
            RecyclerView recyclerView, MaterialToolbar toolbar,
            MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.button = button;
        this.card = card;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.secondaryButton = secondaryButton;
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
    public static InvestorProfileDetailActivityBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so no parent-supplied layout parameters
        // are applied to the root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate une nouvelle vue binderView à partir d'une ressource de mise en page.
     */
    public static InvestorProfileDetailActivityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is always false in the inflater call so it returns the layout's own root, which
        // bind needs; attachment to the parent is done separately below.
        View root = inflater.inflate(R.layout.m, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Associer une instance existante de InvestorProfileDetailActivityBinding provenant de la méthode LayoutInflater.inflate.
     */
    public static InvestorProfileDetailActivityBinding bind(View rootView) {
        // Chaque vue enfant requise doit exister ; sinon l'identifiant manquant est signalé.
        int id;
        // Any null lookup exits the labeled block with id set to that child's ID; the return is
        // reached only when all six looked-up children are non-null.
        missingId: {
            id = R.id.f;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // The order of lookups decides which ID is reported when several are missing: the
            // first absent one in this sequence wins.
            id = R.id.m;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.z;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // No lookup is made here, so this step can never take the missing-ID path; it does
            // throw ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.y0;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.f1;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.h1;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // rootView and contentLayout receive the same object here, since both come from
            // casting the root.
            return new InvestorProfileDetailActivityBinding((ConstraintLayout) rootView, appBar,
                    button, card, contentLayout, recyclerView, toolbar, secondaryButton);
        }
        // The resource name of the failing ID is built only on this error path, so the message
        // names the missing view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
