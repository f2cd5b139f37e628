/*
 * Base type for HAL JSON replies: Jackson fills a link map from the "_links" key through
 * HalDeserializer, callers look links up by name, and the HTTP status is held apart from the JSON.
 */
package fr.lantabex.pulsar.comm.bapi.resources

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

import fr.lantabex.pulsar.comm.ResponseStatus
import fr.lantabex.pulsar.comm.RestResource
import fr.lantabex.pulsar.comm.bapi.hal.HalDeserializer

open class HalResource : RestResource {

    /**
     * Stays null until Jackson sets it, so each lookup below checks for null before reading.
     */
    protected var links: Map<String, String>? = null
        @JsonProperty("_links")
        @JsonDeserialize(using = HalDeserializer::class)
        set

    /**
     * Throws IllegalStateException both when no links were read and when the key is absent.
     */
    @Deprecated("merge")
    fun getLink(key: String): String {
        val linkOrNull = getLinkOrNull(key)
        if (linkOrNull != null) {
            return linkOrNull
        }
        throw IllegalStateException("Missing key $key")
    }

    /**
     * Returns null alike for a missing map and a missing key.
     */
    fun getLinkOrNull(key: String): String? {
        return if (links == null) {
            null
        } else {
            links!![key]
        }
    }

    fun hasLink(key: String): Boolean {
        return if (links == null) {
            false
        } else {
            links!!.keys.contains(key)
        }
    }

    /**
     * Technical HTTP response status
     */
    @JsonIgnore
    override var restStatus: ResponseStatus = ResponseStatus.UNKNOWN
}
