package fr.lantabex.pulsar.accounts.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Layout binding to show a tab item of the synthesis customization
 */
public final class SynthesisCustomizeTabsItemBinding implements ViewBinding {
    /**
     * Root of the tab item layout. No child views are bound beyond it.
     */
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
