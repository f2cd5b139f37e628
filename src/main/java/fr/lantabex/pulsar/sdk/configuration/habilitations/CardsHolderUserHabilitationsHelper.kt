package fr.lantabex.pulsar.sdk.configuration.habilitations

import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.general.GeneralFeatures
import fr.lantabex.pulsar.sdk.configuration.hasHabilitation
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled

/**
 * Indicates if current user is allowed to access Cards Holder module.
 * @param configuration - current Pulsar configuration
 * @return true if current user is allowed to access Cards Holder module
 */
fun hasCardsHolderAccess(configuration: PulsarConfiguration) =
    configuration.user.habilitations.hasHabilitation(CardUserHabilitationKeys.MP_CB_ACCES, false) &&
            !configuration.user.habilitations.hasHabilitation(AccountsUserHabilitationKeys.EQP_SYNT_ACCES, false) &&
            configuration.isFeatureEnabled(GeneralFeatures.PRO_CARDS_HOLDER)

/**
 * Indicates if current user is not allowed to access Cards Holder module.
 * @param configuration - current Pulsar configuration
 * @return true if current user is not allowed to access Cards Holder module
 */
fun hasNoCardsHolderAccess(configuration: PulsarConfiguration) =
    !hasCardsHolderAccess(configuration)
