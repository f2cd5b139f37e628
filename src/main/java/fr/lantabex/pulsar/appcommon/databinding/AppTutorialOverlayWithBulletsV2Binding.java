/*
 * Exposes a TutorialOverlay root through getRoot, the one method ViewBinding requires, so the
 * binding can stand wherever a ViewBinding is expected.
 */
package fr.lantabex.pulsar.appcommon.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay;

public final class AppTutorialOverlayWithBulletsV2Binding implements ViewBinding {
    @NonNull
    private TutorialOverlay root;

    @Override
    @NonNull
    public TutorialOverlay getRoot() {
        return root;
    }
}
