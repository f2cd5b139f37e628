package fr.lantabex.pulsar.accounts.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Layout binding to show a specific item in the list of transactions telling that transactions are not synced
 */
public final class TransactionListItemOutOfSyncBinding implements ViewBinding {
    /**
     * The out-of-sync message layout is this single TextView. No other views are bound.
     */
    private TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
