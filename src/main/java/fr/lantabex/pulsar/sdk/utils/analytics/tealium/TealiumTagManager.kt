package fr.lantabex.pulsar.sdk.utils.analytics.tealium

import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.analytics.TagProvider
import timber.log.Timber

/**
 * Finds each tag in the Tealium tag files and sends it, with its properties and the caller's
 * parameters, to [send]. Unknown tag ids are logged and dropped.
 */
class TealiumTagManager(
    private val tagProvider: TagProvider<TealiumTag>,
    private val send: (eventName: String, data: Map<String, String>) -> Unit = { eventName, data ->
        Timber.tag(TAG).i("%s %s", eventName, data)
    }
) : TagManager {

    override fun trackEvent(eventName: String, vararg params: Pair<String, String>, pageName: String) {
        val tag = tagProvider.provideTag(eventName, params.toList())
        if (tag == null) {
            Timber.tag(TAG).w("Unknown tag %s", eventName)
            return
        }
        val data = tag.data + params + listOfNotNull(pageName.takeIf { it.isNotEmpty() }?.let { PAGE_NAME to it })
        send(tag.eventName, data)
    }

    override fun trackError(actionName: String, error: Throwable) =
        trackEvent(actionName, ERROR_MESSAGE to error.message.orEmpty())

    companion object {
        private const val TAG = "Tealium"
        internal const val PAGE_NAME = "page.name"
        internal const val ERROR_MESSAGE = "erreur.message"
    }
}
