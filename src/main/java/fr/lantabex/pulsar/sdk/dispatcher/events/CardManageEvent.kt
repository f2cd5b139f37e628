package fr.lantabex.pulsar.sdk.dispatcher.events

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.dispatcher.Event

/**
 * Asks the cards module to manage the card [cardId]; [navigate] shows the screen it builds.
 */
class CardManageEvent(
    val cardId: String,
    val navigate: (Fragment) -> Unit,
) : Event
