/*
 * Wraps a layout whose root is itself a SafeSwitch, so bind exposes that single view both as the
 * root and as switchView, after rejecting a null root.
 */
package fr.lantabex.pulsar.profile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import fr.lantabex.pulsar.ui.widget.SafeSwitch;

public final class ConsentRgpdSwitchItemBinding implements ViewBinding {
    private final SafeSwitch rootView;

    public final SafeSwitch switchView;

    private ConsentRgpdSwitchItemBinding(SafeSwitch rootView,
            SafeSwitch switchView) {
        this.rootView = rootView;
        this.switchView = switchView;
    }

    /**
     * Renvoie la vue racine de ce BinderView.
     *
     */
    @Override
    public SafeSwitch getRoot() {
        return rootView;
    }

    /**
     * Associer une instance existante de ConsentRgpdSwitchItemBinding provenant de la méthode LayoutInflater.inflate.
     */
    public static ConsentRgpdSwitchItemBinding bind(View rootView) {
        // The explicit check turns a null root into an immediate exception; the casts below would
        // otherwise let null through into both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The switch is the root view itself, so getRoot and switchView refer to the same object;
        // a root of another type fails this cast.
        SafeSwitch switchView = (SafeSwitch) rootView;

        return new ConsentRgpdSwitchItemBinding((SafeSwitch) rootView, switchView);
    }
}
