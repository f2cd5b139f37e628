/*
 * Binds a layout made of a single ContentLoadingProgressBar. inflate creates the view from the
 * layout resource and can attach it to a parent, then hands it to bind. bind checks the root for
 * null and exposes it twice, as the root and as progressBar.
 */
package fr.lantabex.pulsar.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import fr.lantabex.pulsar.login.R;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

public final class LoginLoadingFragmentBinding implements ViewBinding {
    private final ContentLoadingProgressBar rootView;

    public final ContentLoadingProgressBar progressBar;

    private LoginLoadingFragmentBinding(ContentLoadingProgressBar rootView,
            ContentLoadingProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    /**
     * Renvoie la vue racine de ce BinderView.
     *
     */
    @Override
    public ContentLoadingProgressBar getRoot() {
        return rootView;
    }

    /**
     * Inflate une nouvelle vue binderView à partir d'une ressource de mise en page.
     */
    public static LoginLoadingFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the parent can supply layout
        // parameters; the view is attached explicitly below only when the caller asks for it.
        View root = inflater.inflate(R.layout.F, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws; when false,
        // parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Associer une instance existante de LoginLoadingFragmentBinding provenant de la méthode LayoutInflater.inflate.
     */
    public static LoginLoadingFragmentBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The progress bar is the root view itself, so the same object is returned by getRoot and
        // held in progressBar.
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) rootView;

        return new LoginLoadingFragmentBinding((ContentLoadingProgressBar) rootView, progressBar);
    }
}
