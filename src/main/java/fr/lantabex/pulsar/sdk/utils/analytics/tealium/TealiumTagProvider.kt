/*
 * Builds Tealium tags from JSON assets: the first lookup reads every asset in the tealium
 * directory and merges them into one map from tag id to key-value node. provideTag finds the node
 * for an id, takes its proprietes.name entry as the event name, and returns null for unknown ids.
 */
package fr.lantabex.pulsar.sdk.utils.analytics.tealium

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.sdk.utils.JsonLoader
import fr.lantabex.pulsar.sdk.utils.analytics.TagProvider

class TealiumTagProvider(
    private val jsonLoader: JsonLoader,
    private val objectMapper: ObjectMapper
) : TagProvider<TealiumTag> {

    /**
     * Kotlin's default lazy is synchronized, so the assets are parsed once, on first use, and the
     * result is cached for the provider's lifetime.
     */
    private val tagNodeMap: Lazy<HashMap<String, HashMap<String, String>>> = lazy {
        loadTagNodes()
    }

    private fun loadTagNodes(): HashMap<String, HashMap<String, String>> {
        return hashMapOf<String, HashMap<String, String>>().apply {

            // A null asset list leaves the map empty, so every lookup returns null; a tag id
            // repeated across files keeps the node from whichever file putAll applies last.
            jsonLoader.listAssets(ANALYTICS_TEALIUM_DIRECTORY_PATH)
                ?.forEach { assetName ->
                    putAll(
                        objectMapper.readValue(
                            jsonLoader.openAsset("$ANALYTICS_TEALIUM_DIRECTORY_PATH/$assetName"),
                            object : TypeReference<HashMap<String, HashMap<String, String>>>() {})
                    )
                }
        }
    }

    private val tagNodes: HashMap<String, HashMap<String, String>>
        get() = tagNodeMap.value

    private fun findTagEntry(tagId: String): Pair<String, Map<String, String>>? {
        return tagNodes[tagId]?.let { tagNode ->
            val event = tagNode["proprietes.name"] ?: ""
            // toMap copies the node, so the returned tag does not share the cached HashMap.
            event to tagNode.toMap()
        }
    }

    override fun provideTag(tagId: String, customArguments: List<Any>): TealiumTag? =
        findTagEntry(tagId)?.let { (event, data) ->
            TealiumTag(
                id = tagId,
                eventName = event,
                data = data,
                customArguments = customArguments
            )
        }

    companion object
}
