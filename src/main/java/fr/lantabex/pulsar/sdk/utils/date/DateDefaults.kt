package fr.lantabex.pulsar.sdk.utils.date

import java.time.LocalDate

/** The date, or today when there is none. */
fun LocalDate?.orDefaultDate(): LocalDate = this ?: LocalDate.now()
