/*
 * Habilitation key for a B2B subscription menu entry, matched by name.
 */
package fr.lantabex.pulsar.sdk.configuration.habilitations

enum class SubscriptionB2BHabilitationKey : HabilitationKey {

    SUBSCRIPTION_MANAGEMENET_B2B_EXTRA_MENU_ENTRY
}
