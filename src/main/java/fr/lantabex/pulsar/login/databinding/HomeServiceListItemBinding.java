package fr.lantabex.pulsar.login.databinding;

import androidx.viewbinding.ViewBinding;

import fr.lantabex.pulsar.ui.widget.InfoBox;

/**
 * The covariant getRoot gives callers an InfoBox directly, with no cast needed.
 */
public final class HomeServiceListItemBinding implements ViewBinding {
    private InfoBox root;

    /**
     * Renvoie la vue racine de ce BinderView.
     *
     */
    @Override
    public InfoBox getRoot() {
        return root;
    }
}
