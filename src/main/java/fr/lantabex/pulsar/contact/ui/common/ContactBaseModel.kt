/*
 * Content for a contact screen: a pricing label, a phone number and entries of any type.
 */
package fr.lantabex.pulsar.contact.ui.common

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

internal data class ContactBaseModel(
    val pricing: StringFactory,
    val phoneNumber: String,
    val entries: List<Any>
)
