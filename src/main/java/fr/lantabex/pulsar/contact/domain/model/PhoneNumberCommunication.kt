/*
 * Holds a phone number together with optional call pricing text and a number code.
 */
package fr.lantabex.pulsar.contact.domain.model

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

data class PhoneNumberCommunication(
    val phoneNumber: String?,
    val callPricing: StringFactory?,
    val phoneNumberCode: String?
)
