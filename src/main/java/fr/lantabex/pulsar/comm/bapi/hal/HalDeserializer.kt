package fr.lantabex.pulsar.comm.bapi.hal

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

/**
 * Reads a HAL `_links` object (`{"self": {"href": "..."}}`) into a map of link name to href.
 */
class HalDeserializer : JsonDeserializer<Map<String, String>>() {
    override fun deserialize(parser: JsonParser, context: DeserializationContext): Map<String, String> {
        val node: JsonNode = parser.codec.readTree(parser)
        return node.fields().asSequence()
            .mapNotNull { (name, link) ->
                (if (link.isTextual) link else link.get("href"))?.asText()?.let { name to it }
            }
            .toMap()
    }
}
