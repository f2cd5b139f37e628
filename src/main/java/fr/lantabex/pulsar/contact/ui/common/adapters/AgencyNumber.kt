/*
 * Contact entry pairing a phone number with its pricing text.
 */
package fr.lantabex.pulsar.contact.ui.common.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

data class AgencyNumber(
    val phone: StringFactory,
    val pricing: StringFactory
) : ContactEntry
