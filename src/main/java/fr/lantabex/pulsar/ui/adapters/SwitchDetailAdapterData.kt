package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * Contract for data that can be bound to the detailed switch item layout.
 */
interface SwitchDetailAdapterData {

    /** Main text. */
    val text: StringFactory

    /** Secondary text. */
    val subtext: StringFactory

    /** Indicates whether the switch is currently checked. */
    val isChecked: Boolean

    /** Indicates whether the switch should be enabled. */
    val isEnabled: Boolean
}
