/*
 * Wraps a layout whose root is itself a TextView, so bind exposes that single view both as the
 * root and as the text field.
 */
package fr.lantabex.pulsar.profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ConsentDataProtectItemBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView text;

    private ConsentDataProtectItemBinding(TextView rootView, TextView text) {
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
     * Associer une instance existante de ConsentDataProtectItemBinding provenant de la méthode LayoutInflater.inflate.
     */
    public static ConsentDataProtectItemBinding bind(View rootView) {
        // Casting null would succeed silently, so the null root is rejected here with a message
        // naming the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the text view, so no child lookup runs; a root of another class throws
        // ClassCastException.
        TextView text = (TextView) rootView;

        return new ConsentDataProtectItemBinding((TextView) rootView, text);
    }
}
