/*
 * Wraps a layout whose root is itself a TextView, so bind rejects a null root and exposes that
 * view as both the root and text.
 */
package fr.lantabex.pulsar.profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InvestorProfileFootnoteAdapterBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView text;

    private InvestorProfileFootnoteAdapterBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    /**
     * Renvoie la vue racine de ce BinderView.
     *
     */
    @Override
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Associer une instance existante de InvestorProfileFootnoteAdapterBinding provenant de la méthode LayoutInflater.inflate.
     */
    public static InvestorProfileFootnoteAdapterBinding bind(View rootView) {
        // A null root would pass the casts unchanged and yield a binding with null fields, so it
        // is rejected immediately.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The footnote text is the root view itself; a root of any other class fails this cast
        // with ClassCastException.
        TextView text = (TextView) rootView;

        return new InvestorProfileFootnoteAdapterBinding((TextView) rootView, text);
    }
}
