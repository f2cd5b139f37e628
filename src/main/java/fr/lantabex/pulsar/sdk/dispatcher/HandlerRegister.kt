package fr.lantabex.pulsar.sdk.dispatcher

/**
 * The registrations of a provider: each one puts its handlers into the dispatcher.
 */
class HandlerRegister {
    val registrations: MutableList<(EventDispatcher) -> Unit> = mutableListOf()
}

/**
 * A register filled by [block].
 */
fun register(block: (HandlerRegister) -> Unit): HandlerRegister = HandlerRegister().also(block)
