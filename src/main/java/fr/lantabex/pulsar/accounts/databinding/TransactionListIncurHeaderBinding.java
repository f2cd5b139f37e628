package fr.lantabex.pulsar.accounts.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Layout binding to show the header of the incur block in the list of transactions
 */
public final class TransactionListIncurHeaderBinding implements ViewBinding {
    /**
     * Root of the incur header layout. No child views are bound beyond this root.
     */
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
