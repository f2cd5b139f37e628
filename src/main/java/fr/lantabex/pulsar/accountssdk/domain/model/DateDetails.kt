package fr.lantabex.pulsar.accountssdk.domain.model

import java.time.LocalDate

/**
 * Any of the three dates may be missing.
 */
interface DateDetails {

    val valueDate: LocalDate?
    val executionDate: LocalDate?
    val accountingDate: LocalDate?
}
