package fr.lantabex.pulsar.ui.adapters

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * A tappable row showing a [text] after its picto.
 */
interface LabelPictoAdapterData {
    val text: StringFactory

    @get:DrawableRes
    val pictoRes: Int
}
