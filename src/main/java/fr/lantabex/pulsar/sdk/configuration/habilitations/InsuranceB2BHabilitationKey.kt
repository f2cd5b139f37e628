/*
 * Habilitation key for a B2B insurance menu entry, matched by name.
 */
package fr.lantabex.pulsar.sdk.configuration.habilitations

enum class InsuranceB2BHabilitationKey : HabilitationKey {

    INSURANCE_B2B_EXTRA_MENU_ENTRY
}
