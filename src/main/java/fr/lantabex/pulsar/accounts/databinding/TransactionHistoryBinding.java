/*
 * Holds the root FrameLayout and the PaginatedRecyclerView of the history layout, and is built
 * only from an existing view through bind.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.accounts.R;
import fr.lantabex.pulsar.ui.recyclerview.pagination.PaginatedRecyclerView;

/**
 * Layout binding of an account's transaction history: the list, over a container for the
 * unavailable message.
 */
public final class TransactionHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PaginatedRecyclerView recyclerView;

    private TransactionHistoryBinding(@NonNull FrameLayout rootView, @NonNull PaginatedRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionHistoryBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches below the root, so the recycler view must be a
        // descendant.
        PaginatedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            // The message carries the id's full resource name, of the form
            // package:id/recyclerView.
            String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast fails with ClassCastException unless the given view is a FrameLayout.
        return new TransactionHistoryBinding((FrameLayout) rootView, recyclerView);
    }
}
