/*
 * Wraps a layout whose root is itself an ImageView, so bind exposes that one view both as the root
 * and as the image field.
 */
package fr.lantabex.pulsar.login.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class LoginEmvImageListItemBinding implements ViewBinding {
    private final ImageView rootView;

    public final ImageView image;

    private LoginEmvImageListItemBinding(ImageView rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    /**
     * Renvoie la vue racine de ce BinderView.
     *
     */
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    /**
     * Associer une instance existante de LoginEmvImageListItemBinding provenant de la méthode LayoutInflater.inflate.
     */
    public static LoginEmvImageListItemBinding bind(View rootView) {
        // Null is rejected explicitly because casting null succeeds in Java, so without this check
        // a null root would only fail later when used.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the image itself, so no child lookup happens; a root that is not an
        // ImageView throws ClassCastException here.
        ImageView image = (ImageView) rootView;

        return new LoginEmvImageListItemBinding((ImageView) rootView, image);
    }
}
