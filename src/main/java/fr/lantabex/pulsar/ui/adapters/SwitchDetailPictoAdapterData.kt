package fr.lantabex.pulsar.ui.adapters

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * Contract for data that can be bound to a detailed switch item with a picto.
 */
interface SwitchDetailPictoAdapterData {

    /** Main text. */
    val text: StringFactory

    /** Secondary text. */
    val subtext: StringFactory

    /** Indicates whether the switch is currently checked. */
    val isChecked: Boolean

    /** Indicates whether the switch should be enabled. */
    val isEnabled: Boolean

    /** Resource identifier for the picto to display. */
    @get:DrawableRes
    val pictoResId: Int
}
