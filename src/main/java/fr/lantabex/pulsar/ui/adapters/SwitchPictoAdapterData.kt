package fr.lantabex.pulsar.ui.adapters

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * Data for a switch item with a picto image.
 */
interface SwitchPictoAdapterData {

    val text: StringFactory

    val isChecked: Boolean

    val isEnabled: Boolean

    /**
     * Must be a drawable resource ID, shown as the picto.
     */
    @get:DrawableRes
    val pictoResId: Int
}
