/*
 * Binds a FrameLayout-rooted screen holding a PaginatedRecyclerView and a
 * ToasterLoadingProgressBar, exposed as final fields. bind looks up the recycler first and the
 * progress bar second. It constructs the binding only when both exist and otherwise throws a
 * NullPointerException carrying the resource name of the id that was not found.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.accounts.R;
import fr.lantabex.pulsar.ui.recyclerview.pagination.PaginatedRecyclerView;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Layout binding to show the downloaded history
 */
public final class HistoryDownloadFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PaginatedRecyclerView recyclerView;
    @NonNull
    public final ToasterLoadingProgressBar loadingBar;

    private HistoryDownloadFragmentBinding(@NonNull FrameLayout rootView,
                                           @NonNull PaginatedRecyclerView recyclerView,
                                           @NonNull ToasterLoadingProgressBar loadingBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.loadingBar = loadingBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryDownloadFragmentBinding bind(@NonNull View rootView) {
        int id;
        // If R.id.K3 is absent, the progress bar is never looked up and the message names R.id.K3.
        // R.id.W4 can be reported only when the recycler was found.
        missingId:
        {
            id = R.id.K3;
            PaginatedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.W4;
                ToasterLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
                if (loadingBar != null) {
                    // The root cast to FrameLayout happens after both lookups succeed, so a root
                    // of another class fails with ClassCastException.
                    return new HistoryDownloadFragmentBinding((FrameLayout) rootView, recyclerView, loadingBar);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
