package fr.lantabex.pulsar.login.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns a FrameLayout, so callers skip the cast from View.
 */
public final class StartUpActivityBinding implements ViewBinding {
    private FrameLayout root;

    /**
     * Renvoie la vue racine de ce BinderView.
     *
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
