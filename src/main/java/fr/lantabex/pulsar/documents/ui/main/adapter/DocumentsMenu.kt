package fr.lantabex.pulsar.documents.ui.main.adapter

import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.adapters.TileLabelDetailPictoAdapterData

/**
 * The subtitle and picto are reachable only through the adapter getters below.
 */
open class DocumentsMenu(
    override val title: StringFactory,
    private val subTitle: StringFactory,
    private val pictoRes: Int,
    override val isPro: Boolean = false,
    val navigationKey: NavigationKey,
) : TileLabelDetailPictoAdapterData {
    override fun getPictoResId(): Int = pictoRes
    override fun getSubtext(): StringFactory = subTitle
}
