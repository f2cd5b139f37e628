package fr.lantabex.pulsar.accounts.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Layout binding to show a list item saying none accounts are shown
 */
public final class SynthesisAccountNoneListItemBinding implements ViewBinding {
    /**
     * The whole layout is this single TextView. No separate child views are bound.
     */
    private TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
