/*
 * Habilitation keys for transfer features; HabilitationsContext compares each against enabled
 * names by constant name.
 */
package fr.lantabex.pulsar.sdk.configuration.habilitations

enum class TransferHabilitationKey : HabilitationKey {
    TRANSFER_OPERATION_TRAYS_VIEW_ENABLED,
    TRANSFER_B2B_SEPA,
    TRANSFER_B2B_ADD_AND_MANAGE_PAYEE,
    TRANSFER_B2B_UNITARY,
    TRANSFER_B2B_THIRD_PARTY,
    TRANSFER_CE_NET_ORDER_SIGNATURE
}
