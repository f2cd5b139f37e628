/*
 * Answers habilitation checks by looking for the key's string form in a list of enabled names,
 * giving null while that list is unset.
 */
package fr.lantabex.pulsar.sdk.configuration.habilitations

import fr.lantabex.pulsar.sdk.configuration.Habilitations

class HabilitationsContext : Habilitations {

    private var enabledHabilitations: List<String>? = null

    override fun isHabilitationEnabled(habilitation: HabilitationKey): Boolean? {
        return enabledHabilitations?.contains(habilitation.toString())
    }
}
