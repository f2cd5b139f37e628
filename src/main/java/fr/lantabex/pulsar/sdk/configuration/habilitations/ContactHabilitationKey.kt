/*
 * Habilitation key for contacting an advisor, matched by constant name.
 */
package fr.lantabex.pulsar.sdk.configuration.habilitations

enum class ContactHabilitationKey : HabilitationKey {

    CONTACT_ADVISOR_ENABLED
}
