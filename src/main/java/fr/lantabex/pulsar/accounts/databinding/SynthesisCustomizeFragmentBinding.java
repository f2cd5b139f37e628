/*
 * Wraps a layout whose root is itself the RecyclerView, so bind searches for no child. rootView
 * and recyclerView both refer to the same object, and getRoot returns it.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Layout binding to show the synthesis customization list
 */
public final class SynthesisCustomizeFragmentBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private SynthesisCustomizeFragmentBinding(@NonNull RecyclerView rootView,
                                              @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static SynthesisCustomizeFragmentBinding bind(@NonNull View rootView) {
        // This explicit check turns a null argument into a NullPointerException with the message
        // rootView, before any cast or construction.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails here with ClassCastException. No missing-id path exists
        // because nothing is looked up by id.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new SynthesisCustomizeFragmentBinding((RecyclerView) rootView, recyclerView);
    }
}
