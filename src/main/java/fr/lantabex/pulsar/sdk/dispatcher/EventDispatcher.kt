package fr.lantabex.pulsar.sdk.dispatcher

/**
 * Routes each event to the handler registered for its class by the [providers].
 */
class EventDispatcher(providers: List<Provider>) {

    val handlers: MutableMap<Class<out Event>, (Event) -> Unit> = mutableMapOf()

    init {
        providers.forEach { provider -> provider.register().registrations.forEach { it(this) } }
    }

    /**
     * Hands [event] to its handler; false when no handler is registered for it.
     */
    fun dispatch(event: Event): Boolean {
        val handler = handlers[event.javaClass] ?: return false
        handler(event)
        return true
    }
}
