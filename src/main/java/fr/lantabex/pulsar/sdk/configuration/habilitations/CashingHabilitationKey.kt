/*
 * Habilitation key for cashing, matched by its enum constant name.
 */
package fr.lantabex.pulsar.sdk.configuration.habilitations

enum class CashingHabilitationKey : HabilitationKey {
    CASHING
}
