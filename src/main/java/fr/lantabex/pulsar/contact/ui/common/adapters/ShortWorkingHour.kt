package fr.lantabex.pulsar.contact.ui.common.adapters

import fr.lantabex.pulsar.contact.domain.model.businessdepartments.OptimalOpenDaysItem

/** One opening day of a remote service. */
data class ShortWorkingHour(val openDay: OptimalOpenDaysItem) : ContactEntry
