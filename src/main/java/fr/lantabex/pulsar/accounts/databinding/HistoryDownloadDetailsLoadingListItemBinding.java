package fr.lantabex.pulsar.accounts.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

/**
 * Layout binding to show a loading layout for download history elements
 */
public final class HistoryDownloadDetailsLoadingListItemBinding implements ViewBinding {
    /**
     * Root of the loading layout. This binding exposes no child views beyond it.
     */
    private ShimmeringFrameLayout rootView;

    @Override
    @NonNull
    public ShimmeringFrameLayout getRoot() {
        return rootView;
    }
}
