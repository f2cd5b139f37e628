package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/** A row of a title over its detail, with an optional icon. */
interface LabelDetailAdapterData {
    val iconRes: Int?
    fun getTitle(): StringFactory
    fun getDetail(): StringFactory
    fun isEnabled(): Boolean
}
