/*
 * Maps each transfer route key to the path of its JSON file on the RIA server. None of the paths
 * has a %s slot, so no route takes an argument.
 */
package fr.lantabex.pulsar.comm.ria.routes

import fr.lantabex.pulsar.comm.RouteKey

enum class TransferRiaRoutes : RouteKey {
    TRANSFER_ALLOWED_COUNTRY_CODES,
    TRANSFER_TEMPLATES,
    TRANSFER_WISE_CURRENCIES,
    TRANSFER_WISE_FAQ_JSON
}

/** The transfer static files of the RIA server, by route. */
val transferRiaRoutes: Map<TransferRiaRoutes, String> = mapOf(
    TransferRiaRoutes.TRANSFER_ALLOWED_COUNTRY_CODES to "transfer/allowed-country-codes.json",
    TransferRiaRoutes.TRANSFER_TEMPLATES to "transfer/printable-template.json",
    TransferRiaRoutes.TRANSFER_WISE_CURRENCIES to "transfer/transferwise/currencies.json",
    TransferRiaRoutes.TRANSFER_WISE_FAQ_JSON to "transfer/transferwise/faq.json"
)
