/*
 * Mutable GenericMessage; title must be assigned before it is read, or lateinit throws
 * UninitializedPropertyAccessException.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

open class HabilitationGenericMessageError : GenericMessage {
    override lateinit var title: StringFactory
    override var description: StringFactory? = null
    override var imageRes: Int = 0
}
