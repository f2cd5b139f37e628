/*
 * Plugs card management into the shared event dispatcher. Registering the provider queues a
 * callback. Once that callback is given a dispatcher, it maps CardManageEvent to a handler that
 * opens the card manage screen for the event's card.
 */
package fr.lantabex.pulsar.cards.provider

import fr.lantabex.pulsar.cards.ui.manage.CardManageFragment
import fr.lantabex.pulsar.sdk.dispatcher.Event
import fr.lantabex.pulsar.sdk.dispatcher.EventDispatcher
import fr.lantabex.pulsar.sdk.dispatcher.HandlerRegister
import fr.lantabex.pulsar.sdk.dispatcher.Provider
import fr.lantabex.pulsar.sdk.dispatcher.events.CardManageEvent
import fr.lantabex.pulsar.sdk.dispatcher.register

class CardProvider : Provider {
    override fun register(): HandlerRegister = register(::registerCardHandlers)

    private fun registerCardHandlers(register: HandlerRegister) {
        register
            .registrations.add(::registerHandler)
    }

    private fun registerHandler(dispatcher: EventDispatcher) {
        dispatcher.handlers[CardManageEvent::class.java] = ::dispatchEvent
    }

    private fun dispatchEvent(event: Event) {
        // The dispatcher only routes card manage events to this handler
        check(event is CardManageEvent) { "Incorrect handler ${::showCardManage} for event $event" }
        showCardManage(event)
    }

    /**
     * Marks the screen as opened from outside and shown as a modal, then lets the event itself
     * perform the navigation.
     */
    private fun showCardManage(event: CardManageEvent) = event.navigate(
        CardManageFragment.newInstance(
            cardId = event.cardId,
            isFromExternal = true,
            isModal = true
        )
    )
}
