package fr.lantabex.pulsar.sdk.utils.url

import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration

/** Where the cards' visuals are served: the static files of the RIA server, by visual name. */
class CardVisualHelper(private val configuration: PulsarConfiguration) {

    fun getCardImage(visualName: String): String =
        configuration.settings().network().domain().trimEnd('/') + "/ria/cards/visuals/$visualName.png"
}
