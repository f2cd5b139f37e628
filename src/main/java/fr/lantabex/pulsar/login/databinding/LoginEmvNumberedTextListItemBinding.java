/*
 * Wraps a layout whose root is itself a NumberedTextView, so bind exposes that single view both as
 * the root and as numberedText.
 */
package fr.lantabex.pulsar.login.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import fr.lantabex.pulsar.ui.widget.NumberedTextView;

public final class LoginEmvNumberedTextListItemBinding implements ViewBinding {
    private final NumberedTextView rootView;

    public final NumberedTextView numberedText;

    private LoginEmvNumberedTextListItemBinding(NumberedTextView rootView,
            NumberedTextView numberedText) {
        this.rootView = rootView;
        this.numberedText = numberedText;
    }

    /**
     * Renvoie la vue racine de ce BinderView.
     *
     */
    @Override
    public NumberedTextView getRoot() {
        return rootView;
    }

    /**
     * Associer une instance existante de LoginEmvNumberedTextListItemBinding provenant de la méthode LayoutInflater.inflate.
     */
    public static LoginEmvNumberedTextListItemBinding bind(View rootView) {
        // Without this check a null root would pass the casts below unchanged and produce a
        // binding whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because the root is the numbered text view; a root of any
        // other class fails this cast with ClassCastException.
        NumberedTextView numberedText = (NumberedTextView) rootView;

        return new LoginEmvNumberedTextListItemBinding((NumberedTextView) rootView, numberedText);
    }
}
