package fr.lantabex.pulsar.comm.extension.kotlin

/** This value, or an IllegalStateException with [message] when it is null. */
fun <T : Any> T?.orThrow(message: String? = null): T = this ?: throw IllegalStateException(message)

/** This string, or an empty one when it is null. */
fun String?.orDefault(): String = this ?: ""

/** This constant, or the first one of its enum when it is null. */
inline fun <reified T : Enum<T>> T?.orDefault(): T = this ?: enumValues<T>().first()

/** This query as it goes into a route's query string (URL-encoded, UTF-8). */
fun String.toSearchQuery(): String = java.net.URLEncoder.encode(this, Charsets.UTF_8.name())
