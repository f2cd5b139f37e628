/*
 * Binds a layout made of a single TextView that is both the root and the date interval text, so
 * getRoot and dateIntervalText return the same TextView instance.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Layout binding to show a date interval item for a list of transactions
 */
public final class TransactionListDateIntervalItemsBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView dateIntervalText;

    private TransactionListDateIntervalItemsBinding(@NonNull TextView rootView,
                                                    @NonNull TextView dateIntervalText) {
        this.rootView = rootView;
        this.dateIntervalText = dateIntervalText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionListDateIntervalItemsBinding bind(@NonNull View rootView) {
        // A null view is rejected up front with a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast is the only check on the view: a root that is not a TextView throws
        // ClassCastException, and no id lookup takes place.
        TextView dateIntervalText = (TextView) rootView;

        return new TransactionListDateIntervalItemsBinding((TextView) rootView, dateIntervalText);
    }
}
