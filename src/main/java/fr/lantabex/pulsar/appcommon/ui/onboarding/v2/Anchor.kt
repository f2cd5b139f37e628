/*
 * Placement choices for a tutorial anchor; AnchorView defaults to AUTO.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.v2

enum class Anchor {
    AUTO,
    CENTER_TOP,
    CENTER_BOTTOM,
    TOP_RIGHT,
    TOP_LEFT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
