package fr.lantabex.pulsar.accounts.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Layout binding to show a message saying there is currently none transaction to show
 */
public final class TransactionListNoItemBinding implements ViewBinding {
    /**
     * The empty-list message is this single TextView. No other views are bound.
     */
    private TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
