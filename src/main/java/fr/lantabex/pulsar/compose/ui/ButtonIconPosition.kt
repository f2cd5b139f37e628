package fr.lantabex.pulsar.compose.ui

/**
 * Position of the icon in a button.
 */

enum class ButtonIconPosition {
    /**
     * Declaration order sets the ordinals: START is 0, END is 1.
     */
    START,

    END
}
