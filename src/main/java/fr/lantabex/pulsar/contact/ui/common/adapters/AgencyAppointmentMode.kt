/*
 * Contact entry that carries a single text, so adapters accepting TextAdapterData can display it.
 */
package fr.lantabex.pulsar.contact.ui.common.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.adapters.TextAdapterData

data class AgencyAppointmentMode(
        override val text: StringFactory
) : ContactEntry, TextAdapterData
