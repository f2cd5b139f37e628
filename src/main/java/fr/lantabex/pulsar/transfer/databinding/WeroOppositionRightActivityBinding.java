/*
 * Binds the right of opposition layout. bind looks up each required child in turn and builds the
 * binding only when all six are found; otherwise it throws an exception naming the first missing
 * view. inflate creates the layout with no parent and passes its root to bind.
 */
package fr.lantabex.pulsar.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import fr.lantabex.pulsar.transfer.R;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * The right of opposition screen: toolbar, loader, the rows, and the dock with the consent box and
 * the continue button.
 */
public final class WeroOppositionRightActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final ContentLoadingProgressBar loader;

    public final RecyclerView contentRecycler;

    public final LinearLayout dock;

    public final CheckBox optInCheckBox;

    public final MaterialButton continueButton;

    private WeroOppositionRightActivityBinding(LinearLayout rootView, MaterialToolbar toolbar,
            ContentLoadingProgressBar loader, RecyclerView contentRecycler, LinearLayout dock,
            CheckBox optInCheckBox, MaterialButton continueButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.loader = loader;
        this.contentRecycler = contentRecycler;
        this.dock = dock;
        this.optInCheckBox = optInCheckBox;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root as a LinearLayout, which narrows the View type that the ViewBinding
        // interface declares.
        return rootView;
    }

    public static WeroOppositionRightActivityBinding inflate(LayoutInflater inflater) {
        // The layout is inflated unattached, so its root's layout params wait for whoever adds it
        // to a parent.
        return bind(inflater.inflate(R.layout.wero_opposition_right_activity, null, false));
    }

    public static WeroOppositionRightActivityBinding bind(View rootView) {
        // id holds the last id looked up; after a break that is the missing view's id.
        int id;
        // A null lookup breaks out of this labelled block to the throw below and skips the
        // remaining lookups. For example, a missing loader leaves id at
        // wero_opposition_right_loader: the toolbar was found, and the dock was never searched.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.wero_opposition_right_loader;
            ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.wero_opposition_right_content;
            RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
            if (contentRecycler == null) {
                break missingId;
            }
            id = R.id.wero_opposition_right_dock;
            LinearLayout dock = ViewBindings.findChildViewById(rootView, id);
            if (dock == null) {
                break missingId;
            }
            id = R.id.wero_opposition_right_opt_in;
            CheckBox optInCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (optInCheckBox == null) {
                break missingId;
            }
            id = R.id.wero_opposition_right_continue;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            // The root itself must be a LinearLayout; any other root type makes this cast throw
            // ClassCastException.
            return new WeroOppositionRightActivityBinding((LinearLayout) rootView, toolbar, loader,
                    contentRecycler, dock, optInCheckBox, continueButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
