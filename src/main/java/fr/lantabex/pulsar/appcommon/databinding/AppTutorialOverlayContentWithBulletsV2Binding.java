/*
 * Binds an overlay screen whose root is a TutorialOverlay containing an image, a guideline, a
 * bullet progress bar and an included description block. bind resolves the image and guideline,
 * casts the root, resolves the bullets, then binds the include with
 * AppTutorialDescriptionBinding.bind. It stops at the first missing id with a NullPointerException
 * naming it. The same TutorialOverlay object is kept as root and as overlay, and the nested
 * binding exposes the title and description text views.
 */
package fr.lantabex.pulsar.appcommon.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.appcommon.R;
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay;
import fr.lantabex.pulsar.ui.widget.BulletProgressBar;

public final class AppTutorialOverlayContentWithBulletsV2Binding implements ViewBinding {
    @NonNull
    private final TutorialOverlay root;

    @NonNull
    public final BulletProgressBar bullets;

    @NonNull
    public final AppTutorialDescriptionBinding description;

    /**
     * A Guideline is a zero-size ConstraintLayout helper; holding it lets callers reposition it,
     * for example with setGuidelinePercent.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TutorialOverlay overlay;

    private AppTutorialOverlayContentWithBulletsV2Binding(@NonNull TutorialOverlay rootView,
            @NonNull BulletProgressBar bullets, @NonNull AppTutorialDescriptionBinding description,
            @NonNull Guideline guideline, @NonNull ImageView image,
            @NonNull TutorialOverlay overlay) {
        this.root = rootView;
        this.bullets = bullets;
        this.description = description;
        this.guideline = guideline;
        this.image = image;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public TutorialOverlay getRoot() {
        return root;
    }

    @NonNull
    public static AppTutorialOverlayContentWithBulletsV2Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.l;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.B;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // A rootView that is not a TutorialOverlay throws ClassCastException here, after image
            // and guideline were found but before bullets are checked.
            TutorialOverlay overlay = (TutorialOverlay) rootView;

            id = R.id.W;
            BulletProgressBar bullets = ViewBindings.findChildViewById(rootView, id);
            if (bullets == null) {
                break missingId;
            }

            id = R.id.f0;
            View description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            // Failures inside the nested bind, whether a missing title or description id or an
            // include that is not a LinearLayout, throw from that call and never reach the message
            // built below.
            AppTutorialDescriptionBinding bindingDescription = AppTutorialDescriptionBinding.bind(description);

            return new AppTutorialOverlayContentWithBulletsV2Binding((TutorialOverlay) rootView,
                    bullets, bindingDescription, guideline, image, overlay);
        }
        // For example, if the bullets lookup returns null, id still holds the bullets id, so the
        // message names it while the include stays unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
