package fr.lantabex.pulsar.accountssdk.domain.model

/**
 * Contains the updatable vat info.
 *
 * @param rate - the vat rate to select
 * @param excludingTaxAmount - the amount excluding taxes
 */
internal data class UpdateVatData(
    val rate: String,
    val excludingTaxAmount: String?
)
