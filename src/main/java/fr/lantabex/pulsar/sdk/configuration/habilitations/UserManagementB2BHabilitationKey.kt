/*
 * Habilitation key for B2B user management, matched by constant name.
 */
package fr.lantabex.pulsar.sdk.configuration.habilitations

enum class UserManagementB2BHabilitationKey : HabilitationKey {

    MANAGE
}
