package fr.lantabex.pulsar.sdk.ui.utils.highlighters

/**
 * Describe anchor's horizontal location.
 */
@Suppress("kdoc:missing-documentation")
internal enum class AnchorXPosition {
    /**
     * Internal, unlike AnchorYPosition, so it stays out of the public API.
     */
    LEFT,
    RIGHT,
    CENTER
}
