/*
 * Holds typed references to four child views of a LinearLayout card: a title, two description
 * texts and a button. bind looks each one up by id in a fixed order and builds the object only
 * when all four are found. Otherwise it throws and names the first id that is absent. The class
 * has no inflate method, so callers inflate the layout themselves and pass its root to bind.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.ui.R;

/** Binds an advertising card (layout ad_native): its title, two descriptions and its button. */
public final class AdNativeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDescription1;

    @NonNull
    public final Button btnOpen;

    @NonNull
    public final TextView tvDescription2;

    private AdNativeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
            @NonNull TextView tvDescription1, @NonNull Button btnOpen,
            @NonNull TextView tvDescription2) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDescription1 = tvDescription1;
        this.btnOpen = btnOpen;
        this.tvDescription2 = tvDescription2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdNativeBinding bind(@NonNull View rootView) {
        // It is declared outside the labelled block so that, after a break, it still holds the id
        // that was not found.
        int id;
        missingId: {
            id = R.id.tvTitle;
            // findChildViewById searches below rootView only and never matches rootView itself.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvDescription1;
            TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription1 == null) {
                break missingId;
            }
            id = R.id.btnOpen;
            Button btnOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnOpen == null) {
                break missingId;
            }
            id = R.id.tvDescription2;
            TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription2 == null) {
                break missingId;
            }
            return new AdNativeBinding((LinearLayout) rootView, tvTitle, tvDescription1, btnOpen,
                    tvDescription2);
        }
        // getResourceName gives the package:type/name form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
