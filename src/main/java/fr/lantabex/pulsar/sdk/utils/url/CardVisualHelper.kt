package fr.lantabex.pulsar.sdk.utils.url

import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration

/** Where a card's picture is served, from the card visual's id. */
class CardVisualHelper(private val configuration: PulsarConfiguration) {

    fun getVisualUrl(visualId: String): String =
        configuration.settings().network().domain().trimEnd('/') + "/cardvisuals/" + visualId + ".png"
}
