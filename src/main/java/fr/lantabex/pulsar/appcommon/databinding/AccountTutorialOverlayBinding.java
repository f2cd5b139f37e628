/*
 * Wraps an inflated FrameLayout root and its four required children (title, description, arrow and
 * dismiss button) as typed fields. bind looks each child up by id in a fixed order. The first one
 * absent stops the lookup and the method throws, so a returned binding always has all four views.
 */
package fr.lantabex.pulsar.appcommon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.appcommon.R;

/**
 * Binds the texts of the Wero tutorial (layout account_tutorial_overlay): title, description, an
 * arrow pointing down at the highlighted entry and the dismiss button.
 */
public final class AccountTutorialOverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tutorialTitle;

    @NonNull
    public final TextView tutorialDescription;

    @NonNull
    public final ImageView arrowPointingDown;

    @NonNull
    public final Button dismissButton;

    private AccountTutorialOverlayBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tutorialTitle, @NonNull TextView tutorialDescription,
            @NonNull ImageView arrowPointingDown, @NonNull Button dismissButton) {
        this.rootView = rootView;
        this.tutorialTitle = tutorialTitle;
        this.tutorialDescription = tutorialDescription;
        this.arrowPointingDown = arrowPointingDown;
        this.dismissButton = dismissButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountTutorialOverlayBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the first missing view. For
        // example, with the title found but no description, the message names
        // tutorial_description, and the arrow and button are never looked up.
        int id;
        // Each failed lookup breaks out of this block to the shared throw below; only the path
        // where every view is found reaches the return.
        missingId: {
            id = R.id.tutorial_title;
            TextView tutorialTitle = ViewBindings.findChildViewById(rootView, id);
            if (tutorialTitle == null) {
                break missingId;
            }
            id = R.id.tutorial_description;
            TextView tutorialDescription = ViewBindings.findChildViewById(rootView, id);
            if (tutorialDescription == null) {
                break missingId;
            }
            id = R.id.arrow_pointing_down;
            ImageView arrowPointingDown = ViewBindings.findChildViewById(rootView, id);
            if (arrowPointingDown == null) {
                break missingId;
            }
            id = R.id.dismiss_button;
            Button dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }
            // The root must itself be a FrameLayout, or this cast fails.
            return new AccountTutorialOverlayBinding((FrameLayout) rootView, tutorialTitle,
                    tutorialDescription, arrowPointingDown, dismissButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
