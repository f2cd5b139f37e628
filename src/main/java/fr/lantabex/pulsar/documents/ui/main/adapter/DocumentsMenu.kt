package fr.lantabex.pulsar.documents.ui.main.adapter

import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.adapters.TileLabelDetailPictoAdapterData

/**
 * The subtitle and picto reach the tile through the adapter's subtext and picto below.
 */
open class DocumentsMenu(
    override val title: StringFactory,
    open val subTitle: StringFactory,
    open val pictoRes: Int,
    override val isPro: Boolean = false,
    val navigationKey: NavigationKey,
) : TileLabelDetailPictoAdapterData {
    override val pictoResId: Int get() = pictoRes
    override val subtext: StringFactory get() = subTitle
}
