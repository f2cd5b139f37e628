package fr.lantabex.pulsar.contact.ui.common.adapters

import fr.lantabex.pulsar.contact.ui.agency.AgencyOpenDaysUi

/** One day of the branch's week. */
data class LongWorkingHour(val openDays: AgencyOpenDaysUi) : ContactEntry
