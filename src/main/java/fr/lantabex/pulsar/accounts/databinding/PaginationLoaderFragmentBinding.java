package fr.lantabex.pulsar.accounts.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Layout binding to show a loading layout for a fragment
 */
public final class PaginationLoaderFragmentBinding implements ViewBinding {
    /**
     * Root of the loader layout. No child views are bound beyond this root.
     */
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
