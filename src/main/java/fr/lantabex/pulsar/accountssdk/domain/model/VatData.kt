package fr.lantabex.pulsar.accountssdk.domain.model

/**
 * Contains all data related to mandatory vat info.
 *
 * @property rate - the applied vat rate
 * @property excludingTaxAmount - the amount excl tax of the operation
 * @property vatAmount - the tax amount
 */
data class VatData(
    val rate: Double,
    val excludingTaxAmount: Double,
    val vatAmount: Double
)
