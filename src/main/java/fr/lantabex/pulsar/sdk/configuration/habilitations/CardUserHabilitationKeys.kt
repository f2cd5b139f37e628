/*
 * Card user habilitation key, checked via its enum constant name.
 */
package fr.lantabex.pulsar.sdk.configuration.habilitations

enum class CardUserHabilitationKeys : HabilitationKey {
    MP_CB_ACCES
}
