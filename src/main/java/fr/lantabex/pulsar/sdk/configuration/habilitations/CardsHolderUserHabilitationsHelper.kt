package fr.lantabex.pulsar.sdk.configuration.habilitations

import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.general.GeneralFeatures
import fr.lantabex.pulsar.sdk.configuration.isHabilitationEnabled
import fr.lantabex.pulsar.sdk.configuration.isModuleEnabled

/**
 * Indicates if current user is allowed to access Cards Holder module.
 * @param configuration - current Pulsar configuration
 * @return true if current user is allowed to access Cards Holder module
 */
fun hasCardsHolderAccess(configuration: PulsarConfiguration) =
    configuration.moduleConfiguration.habilitations.isHabilitationEnabled(CardUserHabilitationKeys.MP_CB_ACCES) &&
            !configuration.moduleConfiguration.habilitations.isHabilitationEnabled(AccountsUserHabilitationKeys.EQP_SYNT_ACCES) &&
            configuration.isModuleEnabled(GeneralFeatures.PRO_CARDS_HOLDER)

/**
 * Indicates if current user is not allowed to access Cards Holder module.
 * @param configuration - current Pulsar configuration
 * @return true if current user is not allowed to access Cards Holder module
 */
fun hasNoCardsHolderAccess(configuration: PulsarConfiguration) =
    !hasCardsHolderAccess(configuration)
