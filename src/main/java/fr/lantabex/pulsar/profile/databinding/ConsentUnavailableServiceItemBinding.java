package fr.lantabex.pulsar.profile.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot narrows the type to TextView, so callers need no cast.
 */
public final class ConsentUnavailableServiceItemBinding implements ViewBinding {
    private TextView root;

    /**
     * Renvoie la vue racine de ce BinderView.
     *
     */
    @Override
    public TextView getRoot() {
        return root;
    }
}
