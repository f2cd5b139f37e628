/*
 * Direct debit habilitation keys, which Habilitations.isHabilitationEnabled looks up like any
 * HabilitationKey.
 */
package fr.lantabex.pulsar.sdk.configuration.habilitations

enum class DirectDebitHabilitationKey : HabilitationKey {
    DIRECT_DEBIT_MAIN
}
