/*
 * Binds an overlay screen whose root is a TutorialOverlay holding an image, a button and an
 * included description block. bind looks up the image and button, casts the root, then finds the
 * include and binds it through AppTutorialDescriptionBinding.bind. The nested title and
 * description text views are therefore resolved in the same call. The root is stored both as root
 * and as overlay.
 */
package fr.lantabex.pulsar.appcommon.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.lantabex.pulsar.appcommon.R;
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay;

public final class AppTutorialOverlayContentV2Binding implements ViewBinding {
    @NonNull
    private final TutorialOverlay root;

    @NonNull
    public final MaterialButton button;

    /**
     * Nested binding over the included view; its own fields give typed access to the title and
     * description text views.
     */
    @NonNull
    public final AppTutorialDescriptionBinding description;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TutorialOverlay overlay;

    private AppTutorialOverlayContentV2Binding(@NonNull TutorialOverlay rootView,
            @NonNull MaterialButton button, @NonNull AppTutorialDescriptionBinding description,
            @NonNull ImageView image, @NonNull TutorialOverlay overlay) {
        this.root = rootView;
        this.button = button;
        this.description = description;
        this.image = image;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public TutorialOverlay getRoot() {
        return root;
    }

    @NonNull
    public static AppTutorialOverlayContentV2Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.l;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.P;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast comes before the description lookup, so a rootView of another type throws
            // ClassCastException even when the include is present; the result fills both root and
            // overlay.
            TutorialOverlay overlay = (TutorialOverlay) rootView;

            id = R.id.f0;
            View description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException naming a missing title or
            // description id, or ClassCastException if the included view is not a LinearLayout;
            // either one leaves through this call and skips the handler below.
            AppTutorialDescriptionBinding bindingDescription = AppTutorialDescriptionBinding.bind(description);

            return new AppTutorialOverlayContentV2Binding((TutorialOverlay) rootView, button,
                    bindingDescription, image, overlay);
        }
        // Reached only for the image, button or include ids; for example, a missing button leaves
        // id holding its value, with the image already found and the include never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
