package fr.lantabex.pulsar.comm.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

enum class MEDIATYPE(private val value: String) {
    JSON("application/json; charset=utf-8");

    fun mediaType(): MediaType = value.toMediaType()
}
