package fr.lantabex.pulsar.sdk.ui.utils.highlighters

/**
 * Describe anchor's vertical location.
 */
@Suppress("kdoc:missing-documentation")
enum class AnchorYPosition {
    TOP,
    BOTTOM,
    CENTER,
    /**
     * Has no horizontal counterpart in AnchorXPosition.
     */
    RELATIVE
}
