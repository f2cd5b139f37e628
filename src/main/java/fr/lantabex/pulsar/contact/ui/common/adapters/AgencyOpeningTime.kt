/*
 * Contact entry for an opening-time row. With no arguments it describes a closed agency with empty
 * hours and no top spacing.
 */
package fr.lantabex.pulsar.contact.ui.common.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

data class AgencyOpeningTime(
        val agencyStatus: AgencyStatus = AgencyStatus.CLOSED,
        val hour: StringFactory = emptyStringFactory(),
        val topMarginOn: Boolean = false
) : ContactEntry
