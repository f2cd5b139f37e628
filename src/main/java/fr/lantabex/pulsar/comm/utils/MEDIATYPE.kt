/*
 * Names the two request body content types as OkHttp media types, parsed anew from the stored
 * string on each read of mediaType.
 */
package fr.lantabex.pulsar.comm.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

enum class MEDIATYPE(private val value: String) {
    JSON("application/json; charset=utf-8"),
    RAW("application/x-www-form-urlencoded");

    val mediaType: MediaType get() = value.toMediaType()
}
