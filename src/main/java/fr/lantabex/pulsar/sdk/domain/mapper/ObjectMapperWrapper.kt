package fr.lantabex.pulsar.sdk.domain.mapper

import com.fasterxml.jackson.databind.ObjectMapper

/**
 * JSON reading and writing with the app's [ObjectMapper].
 */
class ObjectMapperWrapper(private val objectMapper: ObjectMapper) {

    fun <T> fromJson(json: String, type: Class<T>): T = objectMapper.readValue(json, type)

    fun toJson(value: Any?): String = objectMapper.writeValueAsString(value)
}
