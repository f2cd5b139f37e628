package fr.lantabex.pulsar.sdk.configuration.habilitations

import fr.lantabex.pulsar.sdk.configuration.Habilitations

/**
 * Used on project where none feature is locked.
 */
class AlwaysActiveHabilitations : Habilitations {
    /**
     * Grants every key and never returns null, unlike an unset HabilitationsContext.
     */
    override fun isHabilitationEnabled(habilitation: HabilitationKey): Boolean? = true
}
