/*
 * Habilitation keys for accounts; HabilitationsContext matches each by constant name.
 */
package fr.lantabex.pulsar.sdk.configuration.habilitations

enum class AccountsHabilitations : HabilitationKey {
    INTRADAY
}
