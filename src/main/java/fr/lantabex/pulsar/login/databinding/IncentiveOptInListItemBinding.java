/*
 * Exposes a ConstraintLayout as the root view of a list-item binding, returned as-is through the
 * ViewBinding getRoot contract.
 */
package fr.lantabex.pulsar.login.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IncentiveOptInListItemBinding implements ViewBinding {
    private ConstraintLayout root;

    /**
     * Renvoie la vue racine de ce BinderView.
     *
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
