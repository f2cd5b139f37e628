/*
 * Maps the main screen layout, whose root is a ConstraintLayout, to its app bar, toolbar, card,
 * recycler view, two buttons and a content layout, plus a nested binding for a shimmer sub-layout.
 * The inflate overloads create the view from the layout resource, optionally attach it to a
 * parent, and delegate to bind. bind resolves the children by ID in a fixed order and returns a
 * holder, or throws naming the first absent ID. The shimmer child is passed on to the nested
 * binding's own bind.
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

public final class InvestorProfileMainActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppBarLayout appBar;

    public final MaterialCardView card;

    /**
     * Refers to the same object as rootView, since bind fills it by casting the root rather than
     * looking up a child.
     */
    public final ConstraintLayout contentLayout;

    public final MaterialButton button;

    /**
     * A nested binding built from the shimmer child view, so callers reach that sub-layout's views
     * through this object rather than through direct fields.
     */
    public final InvestorProfileMainShimmeringBinding shimmer;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    public final MaterialButton secondaryButton;

    private InvestorProfileMainActivityBinding(ConstraintLayout rootView,
            AppBarLayout appBar, MaterialCardView card,
            ConstraintLayout contentLayout, MaterialButton button,
            InvestorProfileMainShimmeringBinding shimmer,
            RecyclerView recyclerView, MaterialToolbar toolbar,
            MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.card = card;
        this.contentLayout = contentLayout;
        this.button = button;
        this.shimmer = shimmer;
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
    public static InvestorProfileMainActivityBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no parent-supplied layout parameters are
        // applied to the root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate une nouvelle vue binderView à partir d'une ressource de mise en page.
     */
    public static InvestorProfileMainActivityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is always false in the inflater call so it returns the layout's own root for
        // bind; attachment is done separately below when requested.
        View root = inflater.inflate(R.layout.p, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Associer une instance existante de InvestorProfileMainActivityBinding provenant de la méthode LayoutInflater.inflate.
     */
    public static InvestorProfileMainActivityBinding bind(View rootView) {
        // Chaque vue enfant requise doit exister ; sinon l'identifiant manquant est signalé.
        int id;
        // A null lookup exits the labeled block with id set to that child's ID; only when every
        // lookup, including the shimmer root, succeeds does control reach the return.
        missingId: {
            id = R.id.f;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.z;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // This step makes no lookup, so it cannot take the missing-ID path; a root that is not
            // a ConstraintLayout throws ClassCastException here.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.K0;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The shimmer child is fetched as a plain View because this method only requires that
            // it exists; typing and mapping its contents is left to the nested binding.
            id = R.id.O0;
            View shimmerRoot = ViewBindings.findChildViewById(rootView, id);
            if (shimmerRoot == null) {
                break missingId;
            }
            // InvestorProfileMainShimmeringBinding.bind is called outside any catch, so any
            // exception it throws propagates out of this bind unchanged.
            InvestorProfileMainShimmeringBinding shimmer = InvestorProfileMainShimmeringBinding.bind(shimmerRoot);

            id = R.id.V0;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.f1;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.i1;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // rootView and contentLayout receive the same object, since both come from casting the
            // root.
            return new InvestorProfileMainActivityBinding((ConstraintLayout) rootView, appBar, card,
                    contentLayout, button, shimmer, recyclerView, toolbar, secondaryButton);
        }
        // The failing numeric ID is turned into its resource name, so the message names the
        // missing child, e.g. the toolbar's ID if only that lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
