/*
 * Decides which extra-menu entries to show and in what order. entries starts from the features
 * listed in the navigation configuration and keeps those switched on in the app-common module. It
 * then keeps those that isFeatureAvailable accepts and sorts the result by order. Availability
 * combines per-feature rules on habilitations, user type and flags with a generic check on the
 * feature's configuration keys.
 */
package fr.lantabex.pulsar.appcommon.ui.extra

import fr.lantabex.pulsar.appcommon.configuration.findAppCommonModule
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.cards.configuration.CardFeatures
import fr.lantabex.pulsar.contact.configuration.ContactFeatures
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.hasHabilitation
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.configuration.general.GeneralFeatures
import fr.lantabex.pulsar.sdk.configuration.habilitations.CardHabilitationKey
import fr.lantabex.pulsar.sdk.configuration.habilitations.CashingHabilitationKey
import fr.lantabex.pulsar.sdk.configuration.habilitations.DirectDebitHabilitationKey
import fr.lantabex.pulsar.sdk.configuration.habilitations.InsuranceB2BHabilitationKey
import fr.lantabex.pulsar.sdk.configuration.habilitations.SubscriptionB2BHabilitationKey
import fr.lantabex.pulsar.sdk.configuration.habilitations.UserManagementB2BHabilitationKey
import fr.lantabex.pulsar.sdk.domain.model.isCoachAvailable
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orTrue

class ExtraMenuHelper(
    private val configuration: PulsarConfiguration,
    private val navigationConfiguration: NavigationConfiguration,
) {
    private fun isFeatureAvailable(feature: ExtraMenuFeatures): Boolean {
        // A null configurationKeys makes the safe call yield null, which is handed to orTrue. An
        // empty key list or an empty module list makes any return false. Only the payment method,
        // subscription and fallback branches use this value.
        val habilitationAvailable = feature.configurationKeys?.any { key ->
            // true if one of the feature's keys is enabled in the configuration
            configuration.modules.any { configuration.isFeatureEnabled(key) }
        }.orTrue()

        return when (feature) {
            ExtraMenuFeatures.EXTRA_MENU_FEATURE_COACH -> configuration.isCoachAvailable()

            ExtraMenuFeatures.EXTRA_MENU_FEATURE_USER_MANAGEMENT_B2B -> configuration.user.habilitations.hasHabilitation(
                UserManagementB2BHabilitationKey.MANAGE,
                false
            )

            // Needs at least one of the three sources, a non-pro app and the key check. For
            // example, a true pro-app flag gives false whatever the other values are.
            ExtraMenuFeatures.EXTRA_MENU_FEATURE_PAYMENT_METHOD -> {
                // At least one of the card or direct debit entries must be available
                listOf(
                    configuration.isFeatureEnabled(CardFeatures.CARD_FEATURE_ALL_USERS_B2B),
                    configuration.user.habilitations.hasHabilitation(CardHabilitationKey.CARD_EXTRA_MENU_ENTRY, true),
                    configuration.user.habilitations.hasHabilitation(DirectDebitHabilitationKey.DIRECT_DEBIT_MAIN, true)
                ).any { it } && !configuration.isFeatureEnabled(GeneralFeatures.IS_PRO_APP) && habilitationAvailable
            }

            // The pro-app flag is passed as hasHabilitation's second argument, and the key check
            // must also hold.
            ExtraMenuFeatures.EXTRA_MENU_FEATURE_SUBSCRIPTION_MANAGEMENT -> (
                configuration.user.habilitations.hasHabilitation(
                    SubscriptionB2BHabilitationKey.SUBSCRIPTION_MANAGEMENET_B2B_EXTRA_MENU_ENTRY,
                    configuration.isFeatureEnabled(GeneralFeatures.IS_PRO_APP)
                ) &&
                    habilitationAvailable
                )

            ExtraMenuFeatures.EXTRA_MENU_FEATURE_INSURANCE_B2B -> configuration.user.habilitations.hasHabilitation(
                InsuranceB2BHabilitationKey.INSURANCE_B2B_EXTRA_MENU_ENTRY,
                true
            )

            ExtraMenuFeatures.EXTRA_MENU_FEATURE_CASHING -> {
                // Private users who are not individual enterprises never get cashing. For example,
                // a private individual enterprise falls through to the habilitation check.
                if (configuration.user.isPrivate && !configuration.user.isIndividualEnterprise) {
                    false
                } else {
                    configuration.user.habilitations.hasHabilitation(CashingHabilitationKey.CASHING, true)
                }
            }

            ExtraMenuFeatures.EXTRA_MENU_FEATURE_CONTACT -> configuration.isFeatureEnabled(ContactFeatures.ACCESS_EXTRA_MENU)

            else -> {
                // Features without their own branch depend only on the configuration key check.
                habilitationAvailable
            }
        }
    }

    fun entries(): List<ExtraMenuFeatures> {
        // The module flag is checked first, so isFeatureAvailable runs only for features that pass
        // it.
        return navigationConfiguration.extraMenuFeatures
            .filter { feature ->
                configuration.findAppCommonModule().isFeatureEnabled(feature)
            }
            .filter { feature ->
                isFeatureAvailable(feature)
            }
            .sortedBy {
                // sortedBy is stable, so entries with equal order keep their listed order.
                it.order
            }
    }
}
