/*
 * Habilitation keys for account users, matched by enum constant name.
 */
package fr.lantabex.pulsar.sdk.configuration.habilitations

enum class AccountsUserHabilitationKeys : HabilitationKey {
    EQP_SYNT_CONS,
    EQP_SYNT_ACCES
}
