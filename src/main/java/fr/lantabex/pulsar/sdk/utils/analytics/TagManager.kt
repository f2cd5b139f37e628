package fr.lantabex.pulsar.sdk.utils.analytics

/**
 * Sends the analytics tags of the screens, found by their ids ("<domain>_application_Pageload_<...>").
 */
interface TagManager {

    /**
     * Sends the tag [eventName] with extra [params], on the page [pageName] when given.
     */
    fun trackEvent(eventName: String, vararg params: Pair<String, String>, pageName: String = "")

    /**
     * Sends the tag [actionName] with the message of [error].
     */
    fun trackError(actionName: String, error: Throwable)
}
