package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.configuration.habilitations.HabilitationKey

/**
 * The rights of the user; null when the habilitation is unknown.
 */
interface Habilitations {
    fun isHabilitationEnabled(habilitation: HabilitationKey): Boolean?
}

/**
 * The habilitation's value, or [default] when it is unknown.
 */
fun Habilitations.hasHabilitation(habilitation: HabilitationKey, default: Boolean): Boolean =
    isHabilitationEnabled(habilitation) ?: default
