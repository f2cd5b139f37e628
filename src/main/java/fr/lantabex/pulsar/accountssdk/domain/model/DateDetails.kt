package fr.lantabex.pulsar.accountssdk.domain.model

import java.time.LocalDate

/**
 * All three dates are required here, with no nullable or default value.
 */
interface DateDetails {

    val valueDate: LocalDate
    val executionDate: LocalDate
    val accountingDate: LocalDate
}
