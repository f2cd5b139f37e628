package fr.lantabex.pulsar.sdk.dispatcher

/**
 * A module's handlers, given to the [EventDispatcher].
 */
interface Provider {
    fun register(): HandlerRegister
}
