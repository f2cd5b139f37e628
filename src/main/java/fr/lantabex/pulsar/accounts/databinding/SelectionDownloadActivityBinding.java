/*
 * Creates or binds the download account selection screen, a LinearLayout root containing an
 * AppBarLayout, a RecyclerView and a MaterialToolbar. Both inflate overloads inflate layout
 * R.layout.W0 and pass the result to bind. bind looks the three children up by id and throws a
 * NullPointerException naming the first one that is missing. The constructor assigns the fields
 * once, and getRoot returns the inflated LinearLayout.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import fr.lantabex.pulsar.accounts.R;

/**
 * Layout binding for the download account selection screen
 */
public final class SelectionDownloadActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;

    private SelectionDownloadActivityBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull RecyclerView recyclerView,
                                        @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectionDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attachment, so the root element's layout_ attributes have
        // no parent to generate layout parameters against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectionDownloadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the call returns the inflated view itself,
        // which bind needs as its root, rather than the parent. The parent is still passed so the
        // root's layout parameters are built for it.
        final View view = inflater.inflate(R.layout.W0, parent, false);
        // Attaching is done by hand after inflation. With attachToParent true and a null parent,
        // addView throws NullPointerException here.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SelectionDownloadActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run app bar, recycler, toolbar in that order. Whichever id is in place when
            // a lookup returns null is the one named in the exception.
            id = R.id.U;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = R.id.K3;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.Z4;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The root is cast to LinearLayout after all three children are found;
                        // another root class fails with ClassCastException.
                        return new SelectionDownloadActivityBinding((LinearLayout) rootView, appBar, recyclerView, toolbar);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
