package fr.lantabex.pulsar.ui.adapters

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * Contract for tile items that display a title, a detail and a picto.
 */
interface TileLabelDetailPictoAdapterData {

    /** Main text of the tile. */
    val title: StringFactory

    /** Detail text, hidden when empty. */
    val subtext: StringFactory

    /** Indicates whether the Pro sticker should be displayed. */
    val isPro: Boolean

    /** Drawable resource used as picto icon. */
    @get:DrawableRes
    val pictoResId: Int
}
