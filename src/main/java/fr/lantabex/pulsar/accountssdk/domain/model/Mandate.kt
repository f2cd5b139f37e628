/*
 * A mandate's reference, category type and signature date, each of which may be missing.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

import java.time.LocalDate

data class Mandate(
    val uniqueMandateReference: String?,
    val categoryType: CategoryType?,
    val signatureDate: LocalDate?,
)
