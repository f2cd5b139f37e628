package fr.lantabex.pulsar.login.databinding;

import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot narrows the return type, so callers get a RadioButton without casting.
 */
public final class HomeBankSelectionBankListItemBinding implements ViewBinding {
    private RadioButton root;

    /**
     * Renvoie la vue racine de ce BinderView.
     *
     */
    @Override
    public RadioButton getRoot() {
        return root;
    }
}
