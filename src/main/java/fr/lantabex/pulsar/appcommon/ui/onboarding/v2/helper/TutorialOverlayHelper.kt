package fr.lantabex.pulsar.appcommon.ui.onboarding.v2.helper

import androidx.core.view.isVisible
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialOverlayContentV2Binding
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay

/**
 * Binds the v2 overlay content onto this TutorialOverlay view. Title and action fall back
 * to shared strings, and the subtitle is optional.
 */
fun TutorialOverlay.bindTutorialOverlay(
    title: Int = R.string.g2,
    subtitle: Int? = null,
    action: Int = R.string.J1,
    onStepUpCompleted: () -> Unit,
    onClose: () -> Unit
) {

    val resView = AppTutorialOverlayContentV2Binding.bind(this)

    with(resView.description) {
        this.title.setText(title)
        if (subtitle != null) {
            description.setText(subtitle)
        }

        // The description is hidden when subtitle is null, so no earlier or layout-default text
        // shows in that case.
        description.isVisible = subtitle != null
    }

    with(resView.button) {
        setText(action)
        isVisible = true
        setOnClickListener { onStepUpCompleted.invoke() }
    }

    resView.image.setOnClickListener { onClose.invoke() }
}
